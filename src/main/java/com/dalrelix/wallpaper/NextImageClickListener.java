/*
 * Moves the pager one page forward when the current page is still within the URL list.
 */
package com.dalrelix.wallpaper;

import android.view.View;

class NextImageClickListener implements View.OnClickListener
{
    final ViewImageActivity activity;

    NextImageClickListener( ViewImageActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        int current = activity.pager.getCurrentItem();
        // The step is taken only when the URL list size exceeds the current index.
        if ( activity.imageUrls.size() > current )
        { activity.pager.setCurrentItem( current + 1 ); }
    }
}
