/*
 * Main screen, showing a three-column grid of the bundled asset images from ImageUrls, a
 * navigation drawer and ads. onCreate configures the shared ImageLoader singleton before any cell
 * binds; the favourites and viewer screens fetch the same instance. A tap stores the cell index in
 * selectedPosition. It then either shows a loaded interstitial, leaving pendingOpen set for
 * MainAdListener to open the viewer later, or opens ViewImageActivity at once with the current
 * image list. Drawer items reload the grid, open favourites, share or rate the app, or open a
 * store search. Storage permission is checked at start and the result is kept in ImageUrls.
 */
package com.dalrelix.wallpaper;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.dalrelix.shayari.images.R;
import com.dalrelix.wallpaper.storage.ImageLoaderHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    private RecyclerView recyclerView;
    /**
     * The list handed to the viewer. After loadImages it is the newest list from ImageUrls, while
     * the adapter keeps its own list object.
     */
    private ArrayList<String> images;
    private MainGridAdapter adapter;
    private InterstitialAd interstitialAd;
    private ImageLoader imageLoader;
    /**
     * Grid index of the last tap, sent as the "pos" extra. It stays 0 until the first tap.
     */
    private int selectedPosition=0;
    /**
     * Set only when a tap showed the interstitial. MainAdListener clears it in onAdClosed or
     * onAdFailedToLoad and then opens the viewer.
     */
    boolean pendingOpen=false;


    /**
     * Returns true only when an ad was ready and has been shown. The caller then leaves opening
     * the viewer to MainAdListener.
     */
    private boolean showInterstitialIfLoaded(){
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
            return true;
        }
        else {
            return false;
        }
    }
    private void loadInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Sends the full image list and the tapped index, which ViewImageActivity reads as "listdata"
     * and "pos" to start paging at that image.
     */
    final void openViewer(){
        Intent intent=new Intent(this,ViewImageActivity.class);
        intent.putStringArrayListExtra("listdata",images);
        intent.putExtra("pos",selectedPosition);
        startActivity(intent);
    }
    private void rateApp(){

        try{
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        }
        catch (ActivityNotFoundException ex){
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }

    }


    /**
     * images.clear() runs on the current field value. The field then points to a new list, and
     * setImages copies its entries into the adapter's list. On the first call, from onCreate, the
     * field still holds the adapter's own list, so that clear empties the adapter's list before
     * the copy.
     */
    private void loadImages(){
        images.clear();
        images= ImageUrls.getImageUrls();
        adapter.setImages(images);
    }




    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Handle navigation view item clicks here.
        int id = menuItem.getItemId();
        Intent intent;
        // Each branch handles one drawer entry. The drawer is then closed for every entry, and
        // returning true marks the item as selected.
        if (id == R.id.nav_fav) {

            intent=new Intent(getApplicationContext(),FavouriteActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_images) {

            // Reloading resets the grid to the bundled asset list.
            loadImages();

        } else if (id == R.id.nav_share) {
            shareApp();

        }

        else if (id == R.id.nav_rate) {

            rateApp();

        } else if (id == R.id.nav_more){

            intent=new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/search?q=pub:Example+Publisher&c=apps"));
            startActivity(intent);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    /**
     * Grid adapter over its own list. setImages replaces that list's contents in place and redraws
     * every cell.
     */
    class MainGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        ArrayList<String> images;
        private LayoutInflater inflater;
        private MainGridAdapter(Context context, ArrayList<String> data) {
            inflater = LayoutInflater.from(context);
            images = data;
        }
       /**
        * Clears, then copies. data must not be the adapter's own list, because clearing it first
        * would leave nothing to copy.
        */
       private void setImages(ArrayList<String>data){
            images.clear();
            images.addAll(data);
            notifyDataSetChanged();
       }
        @Override
        public int getItemCount() {
            return images.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.griditem, parent, false);
            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final ImageHolder imageHolder = (ImageHolder) holder;
            // The loader field was configured in onCreate before this adapter was attached, so
            // binding can use it.
            imageLoader.displayImage(images.get(position),imageHolder.thumbnail,ImageLoaderHolder.getDisplayOptions(),new MainLoadingListener(this));
        }
        class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView thumbnail;
            ProgressBar progressBar;
            public ImageHolder(View itemView) {
                super(itemView);
                thumbnail =  itemView.findViewById(R.id.rowIcon);
                progressBar =  itemView.findViewById(R.id.progressBar);
                itemView.setOnClickListener(this);
            }
            @Override
            public void onClick(View v) {
                // position of this holder in the grid
                selectedPosition=getAdapterPosition();
                // If an ad was shown, pendingOpen hands the open to MainAdListener. Otherwise the
                // viewer opens now.
                if(showInterstitialIfLoaded())
                    pendingOpen=true;
                else
                    openViewer();

            }
        }
    }
    /**
     * Sends a plain-text message with the store link built from this package name. The system lets
     * the user pick the receiving app.
     */
    private void shareApp(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey guys look at this awesome Dalrelix Shayari Image App, Please download and review it.==> https://play.google.com/store/apps/details?id="+getPackageName());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
    /**
     * Below Android 6.0 (API 23) permissions are granted at install, so true is returned. From 6.0
     * on, a missing grant starts the runtime request with code 1 and returns false. The user's
     * answer arrives later in onRequestPermissionsResult, which overwrites the stored flag.
     */
    public boolean checkStoragePermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else
            return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        // The flag follows the first result, which belongs to WRITE_EXTERNAL_STORAGE, the first
        // permission in the request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // an interrupted request delivers empty results
        ImageUrls.storagePermissionGranted=(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. It only leaves the screen when the drawer is already
        // closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }  else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.imagelist);
        setSupportActionBar(toolbar);
        // The loader is a process-wide singleton. It is configured here before the adapter is
        // attached and before loadImages binds any cell.
        imageLoader=ImageLoader.getInstance();
        imageLoader.init(ImageLoaderHolder.getConfiguration(getApplicationContext()));
        GridLayoutManager layoutManager=new GridLayoutManager(getApplicationContext(),3);
        recyclerView.setLayoutManager(layoutManager);

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.two);
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacingInPixels));
        DrawerLayout drawer =  findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle links the toolbar's menu button to the drawer. syncState makes its icon match
        // the drawer's current state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView =  findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Starts empty. The grid fills when loadImages runs at the end of onCreate.
        images=new ArrayList<>();
        adapter =new MainGridAdapter(getApplicationContext(),images);
        recyclerView.setAdapter(adapter);
        // When a request dialog is shown, this stores false until onRequestPermissionsResult
        // updates it.
        ImageUrls.storagePermissionGranted=checkStoragePermission();
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intertialaddunit));
        // The listener gets this activity so its callbacks can read pendingOpen and call
        // openViewer.
        interstitialAd.setAdListener(new MainAdListener(this));
        loadInterstitialAd();

        loadImages();


    }
}
