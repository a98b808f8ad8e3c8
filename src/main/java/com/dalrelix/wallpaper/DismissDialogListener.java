/*
 * Negative-button handler of the set-wallpaper confirmation dialog: it only dismisses the dialog,
 * so the wallpaper is left unchanged.
 */
package com.dalrelix.wallpaper;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener
{
    final SetWallpaperDialogListener holder;

    DismissDialogListener( SetWallpaperDialogListener holder )
    {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
