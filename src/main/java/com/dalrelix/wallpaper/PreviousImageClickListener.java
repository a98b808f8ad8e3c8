/*
 * Moves the pager one page back, stopping at the first page.
 */
package com.dalrelix.wallpaper;

import android.view.View;

class PreviousImageClickListener implements View.OnClickListener
{
    final ViewImageActivity activity;

    PreviousImageClickListener( ViewImageActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        int current = activity.pager.getCurrentItem();
        // At index 0 nothing happens, so the pager is never asked for page -1.
        if ( current > 0 )
        { activity.pager.setCurrentItem( current - 1 ); }
    }
}
