/*
 * Positive-button handler of the set-wallpaper confirmation dialog.
 */
package com.dalrelix.wallpaper;

import android.content.DialogInterface;

import com.dalrelix.wallpaper.storage.ImageLoaderHolder;

class ConfirmWallpaperClickListener implements DialogInterface.OnClickListener
{
    final SetWallpaperDialogListener holder;

    ConfirmWallpaperClickListener( SetWallpaperDialogListener holder )
    {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Dismisses the dialog first, then loads the image at the pager's position at click time
        // with the shared display options. The bitmap reaches applyWallpaper only through
        // ApplyWallpaperLoadListener's completion callback.
        dialog.dismiss();
        holder.activity.imageLoader.loadImage( holder.activity.pagerAdapter.getUrl( holder.activity.pager.getCurrentItem() ),
                ImageLoaderHolder.getDisplayOptions(),
                new ApplyWallpaperLoadListener( this )
        );
    }
}
