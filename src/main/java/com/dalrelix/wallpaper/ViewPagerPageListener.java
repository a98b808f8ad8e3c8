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
    public void onPageScrollStateChanged(int arg0)
    {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2)
    {

    }

    /**
     * Only this callback does anything. It refreshes the favourite icon, whose state depends on
     * the page currently shown.
     */
    @Override
    public void onPageSelected(int position)
    {
        activity.updateFavouriteIcon();
    }

}
