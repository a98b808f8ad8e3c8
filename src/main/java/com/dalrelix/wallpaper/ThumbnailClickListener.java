/*
 * Click handler bound to one adapter position. A click loads the URL at that position in the
 * adapter's list, using the shared display options.
 */
package com.dalrelix.wallpaper;

import android.view.View;

import com.dalrelix.wallpaper.storage.ImageLoaderHolder;

class ThumbnailClickListener implements View.OnClickListener
{
    final ViewImageActivity.ImagePagerAdapter owner;
    /**
     * Index into owner.urls, read at click time, so the URL loaded is whatever sits at this index
     * then.
     */
    final int position;

    ThumbnailClickListener( ViewImageActivity.ImagePagerAdapter owner, int position )
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // ThumbnailLoadingListener has empty callbacks, so the loaded bitmap is not used here.
        owner.activity.imageLoader.loadImage( owner.urls.get( position ), ImageLoaderHolder.getDisplayOptions(),
                new ThumbnailLoadingListener( this ) );
    }

}
