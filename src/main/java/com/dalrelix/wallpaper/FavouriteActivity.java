/*
 * Shows the images stored in FavouriteDatabase as a three-column grid and opens ViewImageActivity
 * at the tapped position. A tap first tries the interstitial ad. If one is loaded, it is shown and
 * showAdPending is set, and FavouriteAdListener opens the viewer once the ad closes or fails.
 * Otherwise the viewer opens at once. selectedPosition carries the tapped index from the grid
 * holder to openViewer, so it is set before either path runs. The favourites list is read from the
 * database in onCreate.
 */
package com.dalrelix.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.dalrelix.shayari.images.R;
import com.dalrelix.wallpaper.storage.FavouriteDatabase;
import com.dalrelix.wallpaper.storage.ImageLoaderHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class FavouriteActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    FavouriteGridAdapter adapter;
    private ArrayList<String> favouriteImages;
    private FavouriteDatabase database;
    private InterstitialAd interstitialAd;
    /**
     * Read and cleared by FavouriteAdListener. It is true only between a tap that showed the
     * interstitial and that ad's close or load failure.
     */
    boolean showAdPending=false;
    /**
     * Grid index of the last tap, sent as the "pos" extra. It stays 0 until the first tap.
     */
    private int selectedPosition=0;
    private TextView emptyView;

    /**
     * Returns true only when an ad was ready and has been shown. The caller then leaves opening
     * the viewer to the ad listener.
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
     * Passes the whole favourites list and the tapped index, so the viewer can page through every
     * favourite, starting at the tapped one.
     */
    final void openViewer(){
        Intent intent=new Intent(this,ViewImageActivity.class);
        intent.putStringArrayListExtra("listdata",favouriteImages);
        intent.putExtra("pos",selectedPosition);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favouriteactivity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.imagelist);
        emptyView=findViewById(R.id.txtfav);
        setSupportActionBar(toolbar);
        database=new FavouriteDatabase(getApplicationContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        GridLayoutManager layoutManager=new GridLayoutManager(getApplicationContext(),3);
        recyclerView.setLayoutManager(layoutManager);

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.two);
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacingInPixels));
        favouriteImages=database.getFavourites();
        // An empty list shows the placeholder text. The grid itself stays blank because the
        // adapter reports zero items.
        if(favouriteImages.size()==0)
            emptyView.setVisibility(View.VISIBLE);
        // The adapter keeps this same list object, so the grid cells and openViewer index into the
        // same data.
        adapter =new FavouriteGridAdapter(getApplicationContext(),favouriteImages);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intertialaddunit));
        // The listener gets this activity so its callbacks can read showAdPending and call
        // openViewer.
        interstitialAd.setAdListener(new FavouriteAdListener(this));
        loadInterstitialAd();
    }
    /**
     * Binds each favourite URL to a grid cell. The item count follows the list size.
     */
    public class FavouriteGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        ArrayList<String> images;
        private LayoutInflater inflater;
        public FavouriteGridAdapter(Context context, ArrayList<String> data) {
            inflater = LayoutInflater.from(context);
            images = data;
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
            ImageHolder imageHolder = (ImageHolder) holder;

            // Uses the shared ImageLoader instance, which MainActivity configures in its onCreate.
            // The thumbnail is filled asynchronously.
            ImageLoader.getInstance().displayImage(images.get(position),imageHolder.thumbnail,ImageLoaderHolder.getDisplayOptions(),new GridImageLoadListener(this));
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
                // If an ad was shown, the flag hands the open to FavouriteAdListener. Otherwise
                // the viewer opens now.
                if(showInterstitialIfLoaded())
                    showAdPending=true;
                else
                    openViewer();

            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate just finishes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
