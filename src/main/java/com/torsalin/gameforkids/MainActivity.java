/*
 * Main menu that plays main_sound while visible, loads its button, flag and background images with
 * Glide, and routes taps to the store rating page, the learn category list, the games, settings
 * and language screens. The player is created in onStart and released in onStop, and the learn and
 * play buttons release it early before leaving. Learn, play and language finish this activity.
 * Settings keeps it on the back stack, so the user comes back to it.
 */
package com.torsalin.gameforkids;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

public class MainActivity extends Base {
    Animation fadeOut, fadeIn;
    /**
     * A new player is created on every onStart and released in onStop, so this holds a live player
     * only between those two calls.
     */
    MediaPlayer mainMP;
    RelativeLayout languageBoard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loadLocale();
        setContentView(R.layout.activity_main);


        ImageView rate = findViewById(R.id.rate);
        ImageView title = findViewById(R.id.title_main);
        ImageView play = findViewById(R.id.play);
        ImageView learn = findViewById(R.id.learn);
        ImageView flag = findViewById(R.id.flag);
        ImageView selectLanguage = findViewById(R.id.select_language);
        ImageView setting = findViewById(R.id.setting);
        ImageView settingIc = findViewById(R.id.setting_ic);
        languageBoard = findViewById(R.id.language_board);

        Glide.with(this).load(R.drawable.ic_star_black_24dp).into(rate);
        Glide.with(this).load(R.drawable.title).into(title);
        Glide.with(this).load(R.drawable.btn_blue).into(learn);
        Glide.with(this).load(R.drawable.btn_green).into(play);
        Glide.with(this).load(R.drawable.btn_min).into(selectLanguage);
        Glide.with(this).load(R.drawable.btn_min).into(setting);
        Glide.with(this).load(R.drawable.setting).into(settingIc);
        Glide.with(this).load(R.drawable.backgroundlanguage).into((ImageView)findViewById(R.id.background_language));
        Glide.with(this).load(R.drawable.ru).into((ImageView)findViewById(R.id.ru_flag));
        Glide.with(this).load(R.drawable.en).into((ImageView)findViewById(R.id.en_flag));
        Glide.with(this).load(R.drawable.backgroundmain).into((ImageView)findViewById(R.id.background_main));

        // language comes from Base: "ru" shows the Russian flag, and any other value falls back to
        // the English flag.
        switch (language){
            case "ru" : {Glide.with(this).load(R.drawable.ru).into(flag);break;}
            default : {Glide.with(this).load(R.drawable.en).into(flag);break;}
        }


        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First tries the store app through a market: URI. If no activity handles it, the
                // caught ActivityNotFoundException leads to the same package page being opened
                // over HTTP instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        learn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The music is released before leaving because this activity finishes. onStop
                // later calls releaseMediaPlayer again with the same reference.
                releaseMediaPlayer(mainMP);
                Intent myintent = new Intent(MainActivity.this, CategoryActivity.class);
                // isGame is passed as the string "false", not a boolean, so the receiving screen
                // must read it as a string extra.
                myintent.putExtra("isGame", "false");
                startActivity(myintent);
                finish();
            }
        });

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releaseMediaPlayer(mainMP);
                Intent myintent = new Intent(MainActivity.this, GamesActivity.class);
                startActivity(myintent);
                finish();
            }
        });

        // Settings is started without finish(), so back returns to this instance, and onStart
        // creates and starts the music again.
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myintent = new Intent(MainActivity.this, SettingActivity.class);
                startActivity(myintent);
            }

        });


        selectLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myintent = new Intent(MainActivity.this, LanguageActivity.class);
                startActivity(myintent);
                finish();
            }
        });
    }

    /**
     * Any returned result rebuilds the screen through recreate(), whatever the request or result
     * code is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        recreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // MediaPlayer.create returns a player that is already prepared, which is why start()
        // follows directly with no prepare step.
        mainMP = MediaPlayer.create(MainActivity.this, R.raw.main_sound);
        mainMP.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releaseMediaPlayer(mainMP);
    }
}
