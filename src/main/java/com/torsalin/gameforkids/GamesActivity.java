/*
 * Shows the games menu and plays background music, which starts in onStart and is released in
 * onStop or before each navigation. The title and system back lead to the main screen. The
 * categories button opens the category list with "isGame" set to "true", and the random button
 * starts a game with "false". Every route finishes this activity after starting the next one.
 */
package com.torsalin.gameforkids;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GamesActivity extends Base{
    MediaPlayer categoryMP;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_category);
        // The second call replaces the content set by the first, so the views looked up below come
        // from activity_games.
        setContentView(R.layout.activity_games);
        ImageView backGround = findViewById(R.id.background_games);
        ImageView gamesTitle = findViewById(R.id.title_games);
        ImageView backGames = findViewById(R.id.back_games);
        ImageView categories = findViewById(R.id.categories);
        ImageView random = findViewById(R.id.random);
        Glide.with(this).load(R.drawable.backgroundmain).into(backGround);
        Glide.with(this).load(R.drawable.title).into(gamesTitle);
        Glide.with(this).load(R.drawable.ic_arrow_back).into(backGames);
        Glide.with(this).load(R.drawable.btn_blue).into(categories);
        Glide.with(this).load(R.drawable.btn_green).into(random);
        gamesTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Releases the music before leaving rather than waiting for onStop.
                releaseMediaPlayer(categoryMP);
                    startActivity(new Intent(GamesActivity.this,MainActivity.class));
                    finish();
            }
        });
        categories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releaseMediaPlayer(categoryMP);
                Intent intent = new Intent(GamesActivity.this,CategoryActivity.class);
                // Passed as a string; GameActivity reads the flag with Boolean.parseBoolean.
                intent.putExtra("isGame","true");
                startActivity(intent);
                finish();
            }
        });
        random.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releaseMediaPlayer(categoryMP);
                Intent intent = new Intent(GamesActivity.this,GameActivity.class);
                // "false" makes GameActivity draw each item from a random category among the first
                // countOpenCategories.
                intent.putExtra("isGame","false");
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new player is created on every start to match the release in onStop, so returning to
        // this screen restarts the music.
        categoryMP = MediaPlayer.create(GamesActivity.this,R.raw.category_sound);
        categoryMP.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releaseMediaPlayer(categoryMP);
    }

    @Override
    public void onBackPressed() {
        releaseMediaPlayer(categoryMP);
        startActivity(new Intent(GamesActivity.this,MainActivity.class));
        finish();
    }
}
