/*
 * Runs one "find the picture" round after another on a four-tile grid. GenerateLstItems picks four
 * distinct items, fills lstImg with their big images and chooses one as the answer, storing its
 * grid position in posSound and preparing its sounds. A short alpha animation then plays the
 * where-is prompt. A tap on the answer opens the won card and plays the object sound, if any, and
 * then the word; a tap elsewhere marks the tile and plays the lose sound under transient audio
 * focus. Tapping the won card after the word finishes shrinks it, and the end of that animation
 * starts the next round by regenerating the list and rebinding the adapter.
 */
package com.torsalin.gameforkids;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameActivity extends Base{
    /**
     * Image resources shown by the grid; the adapter is given this same list, and GenerateLstItems
     * refills it in place.
     */
    List<Integer> lstImg = new ArrayList<>();
    MediaPlayer mediaPlayer,loseMP;
    Button mBack, mHome;
    GridView gridView;
    /**
     * posSound is the grid index of the correct tile; sound and objectSound are the resources for
     * the answer's word and its object sound, where an objectSound of 0 means there is none.
     */
    int sound,objectSound, posSound;
    MediaPlayer soundMP, objectSoundMP;
    private AudioManager mAudioManager;
    /**
     * Counts the categories whose isPay() is true. Random rounds draw categories only from indices
     * 0 to countOpenCategories - 1.
     */
    int countOpenCategories = 0;
    /**
     * Resource of the answer's where-is prompt, played at the start of each round and again
     * whenever the title is tapped.
     */
    int soundWhereIs;
    /**
     * Set only after the word sound completes; until then taps on the won card are ignored, so the
     * next round cannot start while the sound is still playing.
     */
    boolean wordSoundEnded = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loadLocale();
        setContentView(R.layout.activity_game);
        ImageView backGround = findViewById(R.id.background_game);
        ImageView gameTitle = findViewById(R.id.title_game);
        ImageView btnSong = findViewById(R.id.btn_song);
        // Initialize the AudioManager by getting a reference to the system service AUDIO_SERVICE
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        gridView = findViewById(R.id.gridview_game);
        mBack = findViewById(R.id.nav_back_game);
        mHome = findViewById(R.id.nav_home_game);
        CardView gameCardViewWon = findViewById(R.id.game_cardview_won);
        ScaleAnimation growWon,shrinkWon;
        // Counted once here, before GenerateLstItems runs, because random rounds use it as the
        // bound for nextInt.
        for (int i = 0; i < lstCategory.size();i++){
            if (lstCategory.get(i).isPay()){
                countOpenCategories++;
            }
        }
        // An almost invisible alpha serves as a 500 ms timer: its end plays the first where-is
        // prompt, and fillAfter false leaves the card's alpha unchanged afterwards.
        AlphaAnimation alpha = new AlphaAnimation(0,0.01f);
        alpha.setDuration(500);
        alpha.setFillAfter(false);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playMP(soundWhereIs);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Must run before the adapter is built so that lstImg already holds the four images and
        // posSound, soundMP and soundWhereIs are set.
        GenerateLstItems();
        gameCardViewWon.startAnimation(alpha);
        // Grows the won card from zero to full size about its centre in 600 ms and keeps the final
        // state; shrinkWon reverses this in 300 ms.
        growWon = new ScaleAnimation(0,1,0,1, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        growWon.setDuration(600);
        growWon.setFillAfter(true);
        shrinkWon = new ScaleAnimation(1,0,1,0, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        shrinkWon.setDuration(300);
        shrinkWon.setFillAfter(true);
        final Animation animation = AnimationUtils.loadAnimation(this,R.anim.out);
        final GameAdapter adapter = new GameAdapter(this, lstImg, gridView.getHorizontalSpacing(), new GameAdapter.OnItemClickListener() {
            @Override
            public List<Integer> onItemClick(ViewGroup parent, View view, int position, View viewLose, View viewImg) {
                // Only the tile whose sound was chosen has a position equal to posSound, because
                // lstImg and lstSound share indices after GenerateLstItems.
                if (position == posSound){
                    Glide.with(GameActivity.this).load(lstImg.get(position)).into((ImageView) findViewById(R.id.game_img_won));
                    gameCardViewWon.setVisibility(View.VISIBLE);
                    gameCardViewWon.setClickable(true);
                    gameCardViewWon.startAnimation(growWon);
                    // Animates the first four grid children out, which assumes the grid holds four
                    // tiles.
                    for (int i =0;i<4;i++){
                        parent.getChildAt(i).startAnimation(animation);
                    }
                    mBack.startAnimation(AnimationUtils.loadAnimation(GameActivity.this,R.anim.out));
                }
                // A wrong tile reacts only the first time it is tapped: once its lose marker is
                // visible, further taps do nothing.
                if ((position != posSound) & (viewLose.getVisibility() != View.VISIBLE)){
                    viewLose.setVisibility(View.VISIBLE);
                    // The lose sound plays only if focus is granted; mCompletionListener then
                    // releases the player and abandons focus.
                    int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                            // Use the music stream.
                            AudioManager.STREAM_MUSIC,
                            // Request transient focus.
                            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        // Start playback.
                        releaseMediaPlayer(loseMP);
                        loseMP = MediaPlayer.create(GameActivity.this,R.raw.lose);
                        loseMP.start();
                        loseMP.setOnCompletionListener(mCompletionListener);
                    }
                }
                return null;
            }
        });
        gridView.setAdapter(adapter);
        growWon.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // With an object sound, the word sound is chained from its completion; otherwise
                // the word plays at once. GenerateLstItems created both players for this round.
                if (objectSound != 0){
                    objectSoundMP.start();
                    objectSoundMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            releaseMediaPlayer(objectSoundMP);
                            soundMP.start();
                        }
                    });
                }else {
                    soundMP.start();
                }
                // On completion the word player is released and the won card is unlocked for the
                // next tap.
                soundMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        releaseMediaPlayer(soundMP);
                        wordSoundEnded = true;
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        gameCardViewWon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wordSoundEnded) {
                    mBack.startAnimation(AnimationUtils.loadAnimation(GameActivity.this,R.anim.in));
                    // Setting clickable to false stops repeated taps from restarting shrinkWon
                    // while it runs.
                    v.startAnimation(shrinkWon);
                    v.setClickable(false);
                }
            }
        });
        shrinkWon.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The new round is built only after the card has shrunk; GenerateLstItems creates
                // fresh players and resets wordSoundEnded, and the adapter rebind hides every lose
                // marker.
                GenerateLstItems();
                adapter.setMData(lstImg);
                adapter.notifyDataSetChanged();
                playMP(soundWhereIs);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        gameTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases a prompt that may still be playing, so repeated taps on the title do
                // not stack players.
                releaseMediaPlayer(mediaPlayer);
                playMP(soundWhereIs);
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras hold "true" or "false" as strings; "true" means the round came from a
                // chosen category, so back returns to the category list with the same flag.
                if (Boolean.parseBoolean(getIntent().getExtras().getString("isGame"))) {
                    Intent intent = new Intent(GameActivity.this, CategoryActivity.class);
                    intent.putExtra("isGame", getIntent().getExtras().getString("isGame"));
                    startActivity(intent);
                }else {
                    startActivity(new Intent(GameActivity.this,GamesActivity.class));
                }
                finish();
            }
        });
        mHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GameActivity.this, MainActivity.class));
                finish();
            }
        });
        Glide.with(this).load(R.drawable.backgroundmain).into(backGround);
        Glide.with(this).load(R.drawable.title_min).into(gameTitle);
        Glide.with(this).load(R.drawable.btn_song).into(btnSong);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the prompt player is released here; the round's other players stay until onDestroy.
        releaseMediaPlayer(mediaPlayer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseLoseMP();
        releaseMediaPlayer(soundMP);
        releaseMediaPlayer(objectSoundMP);
        gridView.setAdapter(null);
    }

    /**
     * Builds one round. Each pass picks a category and an item, appends an (id, image) pair to
     * lstImg and adds the item's word, object and where-is sounds to three parallel lists. The
     * pass is undone if the id repeats, so the loop ends with four distinct items. The id is 10 *
     * category + item, so category 2 with item 5 gives 25. Each sound is taken from the language
     * entry at posLanguage.
     */
    public void GenerateLstItems(){
        Random rdCategory = new Random();
        List<Integer> lstSound = new ArrayList<>();
        List<Integer> lstObjectSound = new ArrayList<>();
        List<Integer> lstWhereIs = new ArrayList<>();
        lstImg.clear();
        // Pairs of (id, image); an id already present is dropped again
        while (lstImg.size()<8){
            int posCategory;
            // With "isGame" true, all four picks come from the category in "getPosition", which
            // must hold at least four items or this loop never ends. Otherwise each pick uses a
            // random category below countOpenCategories, and a countOpenCategories of 0 makes
            // nextInt throw.
            if (Boolean.parseBoolean(getIntent().getExtras().getString("isGame"))){
                posCategory = Integer.parseInt(getIntent().getExtras().getString("getPosition"));
            }else {
                posCategory = rdCategory.nextInt(countOpenCategories);
            }
            List<Item> lst = lstCategory.get(posCategory).getLstItem();
            int posItem = rdCategory.nextInt(lst.size());
            int imgId = 10 * posCategory + posItem;
            lstImg.add(imgId);
            ArrayList<Integer> lstBigImg = lst.get(posItem).getBigImg();
            // Math.random() times the list size, truncated, gives an index from 0 to size - 1, so
            // bigImg needs at least one entry.
            lstImg.add(lstBigImg.get((int) (Math.random() * lstBigImg.size())));
            lstSound.add(lst.get(posItem).getListSound().get(posLanguage).getSound());
            lstObjectSound.add(lst.get(posItem).getObjectSound());
            lstWhereIs.add(lst.get(posItem).getListSound().get(posLanguage).getWhereIs());
            // Checks only the ids of earlier pairs, at even indices below the pair just added. On
            // a match the last pair and the last entry of each sound list are removed, which keeps
            // all four lists aligned.
            for (int i = 0;i < lstImg.size() - 2;i+=2){
                if (lstImg.get(i) == imgId){
                    lstImg.remove(lstImg.size() - 1);
                    lstImg.remove(lstImg.size() - 1);
                    lstSound.remove(lstSound.size() - 1);
                    lstObjectSound.remove(lstObjectSound.size() - 1);
                    lstWhereIs.remove(lstWhereIs.size() - 1);
                    break;
                }
            }
        }
        // Drop the ids, leaving the four images
        for (int j = 0; j <4;j++ ){
            lstImg.remove(j);
        }
        // lstSound has four entries at this point, so posSound is a grid position from 0 to 3.
        posSound = rdCategory.nextInt(lstSound.size());
        soundWhereIs = lstWhereIs.get(posSound);
        sound = lstSound.get(posSound);
        objectSound = lstObjectSound.get(posSound);
        // Reset so that the next won card stays locked until the new word sound finishes.
        wordSoundEnded = false;
        soundMP = MediaPlayer.create(this,sound);
        Log.i("TestObjectSound",""+objectSound);
        // objectSoundMP is recreated only when the answer has an object sound; the growWon
        // listener checks objectSound before it uses this player.
        if (objectSound != 0){
            objectSoundMP = MediaPlayer.create(this,objectSound);
        }
    }
    /**
     * Each call overwrites the mediaPlayer field with a new player, which releases itself on
     * completion; the title handler releases the previous player first.
     */
    private void playMP(int sound){
        mediaPlayer = MediaPlayer.create(this,sound);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                releaseMediaPlayer(mediaPlayer);
            }
        });
    }
    /**
     * Does nothing when no lose sound exists; otherwise it releases the player, clears the field
     * and gives up audio focus, so a second call changes nothing.
     */
    private void releaseLoseMP(){
        if (loseMP != null){
            loseMP.release();
            loseMP = null;
            mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
        }
    }
    private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            releaseLoseMP();
        }
    };
    /**
     * A transient loss pauses the lose sound and rewinds it to the start, regaining focus plays it
     * again, and a permanent loss releases it along with the focus.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                    focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                loseMP.pause();
                loseMP.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                loseMP.start();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                releaseLoseMP();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // System back always returns to the games menu, whereas the on-screen back button may
        // return to the category list.
        startActivity(new Intent(GameActivity.this, GamesActivity.class));
        finish();
    }
}
