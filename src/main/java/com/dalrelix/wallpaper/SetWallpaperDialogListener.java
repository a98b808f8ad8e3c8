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
        androidx.appcompat.app.n.a_2 alert = new androidx.appcompat.app.n.a_2(activity);
        alert.a( false );
        alert.b("Set Wallpaper");
        alert.a("Are you sure to set the image as a wallpaper?");
        // Ok continues through ConfirmWallpaperClickListener and Cancel only dismisses. Both
        // receive this listener so they can reach the activity.
        alert.b( "Ok", new ConfirmWallpaperClickListener( this ) );
        alert.a("Cancel ", new DismissDialogListener( this ) );
        alert.a().show();
    }
}
