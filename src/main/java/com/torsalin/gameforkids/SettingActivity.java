/*
 * Full-screen settings screen that loads its background, title, back arrow and disable_ads button
 * images with Glide. Tapping the title or pressing back only finishes it, which returns to the
 * MainActivity that opened it and stayed on the back stack.
 */
package com.torsalin.gameforkids;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SettingActivity extends Base {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loadLocale();
        setContentView(R.layout.activity_setting);

        ImageView background = findViewById(R.id.background_setting);
        ImageView title = findViewById(R.id.title_setting);
        ImageView back = findViewById(R.id.back_setting);
        ImageView disableAds = findViewById(R.id.disable_ads);

        Glide.with(this).load(R.drawable.backgroundmain).into(background);
        Glide.with(this).load(R.drawable.title_min).into(title);
        Glide.with(this).load(R.drawable.ic_arrow_back).into(back);
        Glide.with(this).load(R.drawable.btn_blue).into(disableAds);

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
    }

    /**
     * Unlike LanguageActivity, this starts no new MainActivity, because the caller is still on the
     * back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
