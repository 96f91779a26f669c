/*
 * Shows the inherited lstCategory in a two-column grid and runs in-app billing for a single
 * product. One boolean in the default SharedPreferences records the purchase. Categories from
 * index 1 on take their open flag from that value at startup, after a purchase and after a
 * restore. Tapping any position other than 0 while the flag is false starts the purchase flow.
 * Background music is created in onStart and released in onStop.
 */
package com.torsalin.gameforkids;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.bumptech.glide.Glide;

public class CategoryActivity extends Base implements BillingProcessor.IBillingHandler {

    private static String PRODUCT_ID_BOUGHT ="isPay";
    RecyclerView recyclerView;
    CategoryAdapter rwAdapter;
    BillingProcessor bp;
    MediaPlayer categoryMP;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //Pełny ekran
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_category);

        //Kod licencyjny z google play
        String base64 = getResources().getString(R.string.google_play_license);
         bp = new BillingProcessor(this,base64,this);
         bp.initialize();

        // Flags are only changed when a purchase is stored. The loop starts at 1, so the first
        // category keeps its own flag.
        if(getIsPurchased(this)==true)
        for(int i = 1; i<lstCategory.size(); i++)
            lstCategory.get(i).setPay(getIsPurchased(this));

        ImageView backCategory = findViewById(R.id.back_category);
        ImageView titleCategory = findViewById(R.id.title_category);

        recyclerView = findViewById(R.id.recyclerview_id);
        // Boolean.parseBoolean returns true only for "true" (in any case), so a missing or other
        // value shows categories as item lists, not games.
        rwAdapter = new CategoryAdapter(this, lstCategory, new CategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int pos) {
                // Position 0 never starts a purchase, and nothing happens once the purchase is
                // stored.
                if(pos!=0 && !getIsPurchased(CategoryActivity.this))
                bp.purchase(CategoryActivity.this,PRODUCT_ID());
            }
        },Boolean.parseBoolean(getIntent().getExtras().getString("isGame")));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(CategoryActivity.this,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(rwAdapter);

        Glide.with(this).load(R.drawable.backgroundmain).into((ImageView) findViewById(R.id.background_main_category));
        Glide.with(this).load(R.drawable.title_min).into(titleCategory);
        Glide.with(this).load(R.drawable.ic_arrow_back).into(backCategory);

        titleCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CategoryActivity.this,MainActivity.class));
                finish();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new player is made on every start, so the music restarts from the beginning each time
        // the screen comes back.
        categoryMP = MediaPlayer.create(this,R.raw.category_sound);
        categoryMP.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releaseMediaPlayer(categoryMP);
    }

    @Override
    public void onDestroy() {
        if (bp != null)
            bp.release();

        super.onDestroy();
        recyclerView.setAdapter(null);
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        // Only the product id from the string resource counts. Rebinding afterwards redraws the
        // unlocked cards with the open background.
        if (productId.equals(PRODUCT_ID())) {
            setIsPurchased(true, CategoryActivity.this);
            rwAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // On a restore, the billing library's own record is checked and copied into the
        // preference.
        if (bp.isPurchased(PRODUCT_ID())) {
            setIsPurchased(true,CategoryActivity.this);
            rwAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        // Called when some error occurred
    }

    @Override
    public void onBillingInitialized() {
        // Called when BillingProcessor was initialized and it's ready to purchase
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

            // handleActivityResult returns false for results that do not belong to billing, and
            // those are passed on to the superclass.
            if (!bp.handleActivityResult(requestCode, resultCode, data))
                super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * apply() updates the in-memory preferences at once, so getIsPurchased in the loop below
     * already reads the new value.
     */
    public void setIsPurchased(boolean isPurchased, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(PRODUCT_ID_BOUGHT, isPurchased);
        editor.apply();
        for(int i = 1; i<lstCategory.size(); i++)
            lstCategory.get(i).setPay(getIsPurchased(CategoryActivity.this));
    }

    /**
     * Static so it can be called without an activity instance. It is false until a purchase has
     * been stored.
     */
    public static boolean getIsPurchased(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PRODUCT_ID_BOUGHT, false);
    }

    private String PRODUCT_ID() {
        return getResources().getString(R.string.product_id);
    }

    @Override
    public void onBackPressed() {
        releaseMediaPlayer(categoryMP);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
