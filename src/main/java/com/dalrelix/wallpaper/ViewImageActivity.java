/*
 * Full-screen pager over the image list received in the "listdata" extra, opened at the "pos"
 * index, with controls to page, share, save, set the wallpaper and toggle a favourite, plus a
 * native ad. onCreate builds the pager adapter and sets the current page before
 * updateFavouriteIcon. That method reads the URL at the current page and asks FavouriteDatabase
 * whether it is stored. saveImage and saveAndShareImage write a PNG into a fixed folder on
 * external storage, and applyWallpaper installs a bitmap as the system wallpaper.
 */
package com.dalrelix.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.dalrelix.shayari.images.R;
import com.dalrelix.wallpaper.storage.FavouriteDatabase;
import com.dalrelix.wallpaper.storage.ImageLoaderHolder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ViewImageActivity extends AppCompatActivity {

   ImageLoader imageLoader;

   ViewPager pager;
   /**
    * The same list object received from the intent. The pager adapter reads it by index.
    */
   ArrayList<String> imageUrls;
   FavouriteDatabase favourites;
   ImagePagerAdapter pagerAdapter;
   FrameLayout adContainer;
   private ImageView iconPrevious;
   private ImageView iconNext;
   private ImageView imgShare;
   private ImageView imgSave;
   ImageView favouriteIcon;
   private TextView setWallpaperButton;

   /**
    * setBitmap replaces the current system wallpaper. On IOException the trace is printed and no
    * toast appears.
    */
   void applyWallpaper(Bitmap bitmap) {

       WallpaperManager myWallpaperManager = WallpaperManager.getInstance(this);
       try {
           myWallpaperManager.setBitmap(bitmap);
           Toast.makeText(getApplicationContext(),"Wallpaper set Successfully",Toast.LENGTH_LONG).show();
       } catch (IOException e) {
           e.printStackTrace();
       }
   }
    /**
     * Writes the bitmap into a "Dalrelix Shayari" folder in external storage, then sends it with
     * ACTION_SEND through a chooser. Nothing is sent when writing failed.
     */
    void saveAndShareImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/" + "Dalrelix Shayari");
        // mkdirs creates any missing parent folders and leaves an existing folder alone.
        myDir.mkdirs();
        // Names are made unique by the current time in milliseconds. For example, a save at
        // 1700000000000 ends in 1700000000000.png, so the delete below matters only for two saves
        // in the same millisecond.
        String fname = "Dalrelix Shayari"+System.currentTimeMillis() +".png";
        File file = new File(myDir, fname);
        if (file.exists()) file.delete();
        try {
            if(!file.exists())
                file.createNewFile();
            // try-with-resources closes the stream even when compress throws.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 10 has no effect for this format.
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 10, out);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // A content Uri from the app's FileProvider, which the receiving app is granted to read.
        Uri imageUri =FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM,imageUri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser asks the user for the target app each time.
        Intent chooser= Intent.createChooser(share, "Share image using");
        startActivity(chooser);
    }

   /**
    * Each page inflates a layout, starts an asynchronous image load into its ImageView and
    * attaches a click listener that carries the page index.
    */
   class ImagePagerAdapter extends PagerAdapter {

       ArrayList<String> urls= new ArrayList<>();
       final ViewImageActivity activity=ViewImageActivity.this;
       Context context;
       LayoutInflater inflater;
       public ImagePagerAdapter(Context context, ArrayList<String> arrayList) {

           this.context=context;
           // Replaces the empty default list with the caller's list, so urls is the activity's
           // imageUrls object.
           this.urls=arrayList;
           this.inflater = LayoutInflater.from(context);
       }

       @Override
       public int getCount() {

           return urls.size();
       }

       /**
        * The returned view is the page key. isViewFromObject compares it by identity, and destroyItem
        * removes that same view.
        */
       @Override
       public Object instantiateItem(ViewGroup container, final int position) {

           View imageLayout = inflater.inflate(R.layout.pageitem, container, false);
           ImageView imageView =  imageLayout.findViewById(R.id.imgcategory);
           // Each page gets a new GalleryLoadingListener holding this adapter.
           imageLoader.displayImage(urls.get(position),imageView,ImageLoaderHolder.getDisplayOptions(),new GalleryLoadingListener(this));
           imageView.setOnClickListener(new ThumbnailClickListener(this, position));
           container.addView(imageLayout);
           return imageLayout;
       }

       @Override
       public void destroyItem(ViewGroup container, int position, Object object) {

           // Removes the exact view that instantiateItem returned for this page.
           container.removeView((View) object);
       }
       @Override
       public boolean isViewFromObject(View view, Object object) {

           return view == object;
       }
       /**
        * Position must lie in 0 to getCount()-1. updateFavouriteIcon passes the pager's current
        * index.
        */
       public String getUrl(int position){
           return urls.get(position);
       }

   }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    /**
     * Inflates the native ad layout, registers each asset view with the UnifiedNativeAdView, and
     * fills texts and visibility from the ad. setNativeAd comes last, so it binds the ad to views
     * that are already registered. The result is added to the placeholder frame.
     */
    private void populateNativeAd(UnifiedNativeAd nativeAd) {

        View adView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.unifiednativeads, null, false);
        UnifiedNativeAdView adContainerView = adView.findViewById(R.id.ad_view);
        TextView txtplaceholder=adContainerView.findViewById(R.id.txtplaceholder);
        txtplaceholder.setVisibility(View.GONE);
        // Set the media view.
        MediaView mediaView = adContainerView.findViewById(R.id.ad_media);
        adContainerView.setMediaView(mediaView);

        // Set other ad assets.
        adContainerView.setHeadlineView(adContainerView.findViewById(R.id.ad_headline));

        adContainerView.setCallToActionView(adContainerView.findViewById(R.id.ad_call_to_action));
        adContainerView.setIconView(adContainerView.findViewById(R.id.ad_icon));
        adContainerView.setStarRatingView(adContainerView.findViewById(R.id.ad_stars));
        adContainerView.setAdvertiserView(adContainerView.findViewById(R.id.ad_advertiser));

        ((TextView) adContainerView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((Button) adContainerView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adContainerView.getCallToActionView().setVisibility(View.VISIBLE);
        // Icon, star rating and advertiser are hidden when the ad has none.
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adContainerView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adContainerView.getIconView()).setImageDrawable(
                    icon.getDrawable());
            adContainerView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            // INVISIBLE keeps the rating's space in the layout, unlike the GONE used for a missing
            // icon.
            adContainerView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adContainerView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adContainerView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adContainerView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adContainerView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adContainerView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adContainerView.setNativeAd(nativeAd);
        adContainer.addView(adView);

    }
    /**
     * Writes the PNG the same way as saveAndShareImage. It then broadcasts a media-scanner request
     * so gallery apps can list the file, and confirms with a toast. Any exception prints a trace
     * and skips both the scan and the toast.
     */
    void saveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/" + "Dalrelix Shayari");

        myDir.mkdirs();
       String fname = "Dalrelix Shayari"+System.currentTimeMillis() +".png";
        File file = new File(myDir, fname);
        if (file.exists()) file.delete();

        try {
            if(!file.exists())
                file.createNewFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 10, out);
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);
            Toast.makeText(getApplicationContext(), "Image saved successfully", Toast.LENGTH_LONG).show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
   @Override
   protected void onCreate(Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);
      setContentView(R.layout.gifviewfragment);
      pager =  findViewById(R.id.pager);
      iconPrevious =  findViewById(R.id.iconpre);
      iconNext =  findViewById(R.id.iconnext);
      imgShare =  findViewById(R.id.imgshare);
      imgSave =  findViewById(R.id.imgsave);
      favouriteIcon =  findViewById(R.id.favourite);
      setWallpaperButton=findViewById(R.id.setWallpaper);
      adContainer =  findViewById(R.id.fl_adplaceholder);
      imageLoader=ImageLoader.getInstance();
      favourites=new FavouriteDatabase(getApplicationContext());
      Toolbar toolbar =  findViewById(R.id.toolbar);
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      // Both openViewer methods put "listdata" and "pos" into the intent that starts this screen.
      Bundle bundle=getIntent().getExtras();
      imageUrls=getIntent().getStringArrayListExtra("listdata");
      int pagerPosition=bundle.getInt("pos");
      pagerAdapter=new ImagePagerAdapter(getApplicationContext(),imageUrls);
      pager.setAdapter(pagerAdapter);
      // Runs after setAdapter, because the pager can only move to a page its adapter reports.
      pager.setCurrentItem(pagerPosition);
      // The listener is added after the first jump, so that jump is not reported to it.
      // updateFavouriteIcon is called directly for the opening page.
      pager.addOnPageChangeListener(new ViewPagerPageListener(this));
      updateFavouriteIcon();
      iconPrevious.setOnClickListener(new PreviousImageClickListener(this));
      iconNext.setOnClickListener(new NextImageClickListener(this));
      imgShare.setOnClickListener(new SetWallpaperClickListener(this));
      imgSave.setOnClickListener(new DownloadClickListener(this));
      setWallpaperButton.setOnClickListener(new SetWallpaperDialogListener(this));
      favouriteIcon.setOnClickListener(new FavouriteToggleListener(this));

        loadNativeAd();

   }


   /**
    * Picks the favorite or unfavourite drawable from the database entry for the current page's
    * URL. The icon stays correct only if this runs again after the page or the stored state
    * changes.
    */
   final void updateFavouriteIcon(){
       String url=pagerAdapter.getUrl(pager.getCurrentItem());
       if(favourites.isFavourite(url))
           favouriteIcon.setImageResource(R.drawable.favorite);
       else
           favouriteIcon.setImageResource(R.drawable.unfavourite);
   }
   /**
    * Requests one unified native ad whose video starts muted. On success the lambda passes it to
    * populateNativeAd, and load events go to AdLoadListener.
    */
   private void loadNativeAd(){
       VideoOptions videoOptions =
               new VideoOptions.Builder().setStartMuted(true).build();
       NativeAdOptions adOptions =new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
       AdLoader.Builder builder = new AdLoader.Builder(this,getResources().getString(R.string.native_ad_unit_id));

       builder.forUnifiedNativeAd( nativeAd -> populateNativeAd(nativeAd));

       builder.withNativeAdOptions(adOptions);
       AdLoader adLoader = builder.withAdListener(new AdLoadListener(this)).build();
       AdRequest adRequest = new AdRequest.Builder().build();
       adLoader.loadAd(adRequest);
   }
   @Override
   protected void onPause() {
      super.onPause();
   }
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      int id = item.getItemId();
      // The up arrow enabled in onCreate finishes this screen.
      if (id == android.R.id.home) {
         finish();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }
    /**
     * Back simply finishes this screen, returning to the activity that opened it.
     */
    @Override
    public void onBackPressed() {
       finish();

    }

}
