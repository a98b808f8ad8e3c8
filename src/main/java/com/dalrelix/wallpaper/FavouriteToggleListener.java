/*
 * Toggles whether the URL of the pager's current image is a favourite. It swaps the favourite icon
 * and adds or removes that URL in the activity's favourites store.
 */
package com.dalrelix.wallpaper;

import android.view.View;

import com.dalrelix.shayari.images.R;

class FavouriteToggleListener implements View.OnClickListener
{
    final ViewImageActivity activity;

    FavouriteToggleListener( ViewImageActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        String url = activity.pagerAdapter.getUrl( activity.pager.getCurrentItem() );
        // The icon changes before the store is updated. Both branches look up the current URL
        // again instead of reusing url, which gives the same value while the page stays put.
        if ( activity.favourites.isFavourite( url ) )
        {
            activity.favouriteIcon.setImageResource( R.drawable.unfavourite );
            activity.favourites.removeFavourite( activity.pagerAdapter.getUrl( activity.pager.getCurrentItem() ) );
        }
        else
        {
            activity.favouriteIcon.setImageResource( R.drawable.favorite );
            activity.favourites.addFavourite( activity.pagerAdapter.getUrl( activity.pager.getCurrentItem() ) );
        }
    }
}
