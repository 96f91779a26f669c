/*
 * Shows one image full screen and plays the item's sounds. When the object sound id is non-zero,
 * that sound plays first and its completion starts the spoken sound, so the two play in sequence;
 * otherwise only the spoken sound plays. Tapping the image, pressing back or stopping the activity
 * releases the players and closes the screen.
 */
package com.torsalin.gameforkids;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class BigImgActivity extends AppCompatActivity {

    MediaPlayer objectSoundMP,soundMP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Pełny ekran
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_big_img);
        ImageView bigImg = findViewById(R.id.imageview_big);
        // Resource ids arrive as decimal string extras, so each is parsed back to an int before
        // use.
        Glide.with(this).load(Integer.parseInt(getIntent().getExtras().getString("getBigImg"))).into(bigImg);

        soundMP = MediaPlayer.create(BigImgActivity.this, Integer.parseInt(getIntent().getExtras().getString("getSound")));


        // An object sound id of 0 means there is none; in that case the object player stays null
        // and only soundMP plays.
        if(Integer.parseInt(getIntent().getExtras().getString("getObjectSound")) != 0) {
            objectSoundMP = MediaPlayer.create(BigImgActivity.this, Integer.parseInt(getIntent().getExtras().getString("getObjectSound")));

            objectSoundMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The object player is released before the spoken sound starts, so only one
                    // player holds audio at a time.
                    releaseMediaPlayer(objectSoundMP);
                    soundMP.start();
                }
            });
            objectSoundMP.start();
        }else
            soundMP.start();


        soundMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                releaseMediaPlayer(soundMP);
            }
        });

        bigImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseMediaPlayer(objectSoundMP);
                releaseMediaPlayer(soundMP);
                finish();
            }
        });
    }

    /**
     * The null check covers objectSoundMP, which is never created when the object sound id is 0.
     */
    private void releaseMediaPlayer(MediaPlayer mp) {
        if(mp != null){
            mp.release();
        }
    }

    @Override
    public void onBackPressed() {
        releaseMediaPlayer(objectSoundMP);
        releaseMediaPlayer(soundMP);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releaseMediaPlayer(objectSoundMP);
        releaseMediaPlayer(soundMP);
        finish();
    }
}
