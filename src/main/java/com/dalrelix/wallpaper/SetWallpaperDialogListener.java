/*
 * Opens a confirmation dialog before the current image is applied as wallpaper. Ok goes to
 * ConfirmWallpaperClickListener and Cancel to DismissDialogListener, and both keep this listener
 * to reach the activity.
 */
package com.dalrelix.wallpaper;

import android.view.View;

class SetWallpaperDialogListener implements View.OnClickListener
{
    final ViewImageActivity activity;

    SetWallpaperDialogListener( ViewImageActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(activity);
        // Not cancelable, so the back key or a touch outside cannot close it; one of the two
        // buttons must be chosen.
        alert.setCancelable( false );
        alert.setTitle("Set Wallpaper");
        alert.setMessage("Are you sure to set the image as a wallpaper?");
        alert.setPositiveButton( "Ok", new ConfirmWallpaperClickListener( this ) );
        alert.setNegativeButton("Cancel ", new DismissDialogListener( this ) );
        alert.create().show();
    }
}
