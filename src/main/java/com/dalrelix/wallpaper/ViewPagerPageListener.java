/*
 * Keeps the favourite icon in step with the pager. Each newly selected page makes the activity
 * refresh the icon, while scroll and scroll-state events are ignored.
 */
package com.dalrelix.wallpaper;

import androidx.viewpager.widget.ViewPager;

class ViewPagerPageListener implements ViewPager.OnPageChangeListener
{
    final ViewImageActivity activity;

    ViewPagerPageListener( ViewImageActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        // Fires after a swipe or a setCurrentItem call from the previous and next buttons.
        activity.updateFavouriteIcon();
    }

}
