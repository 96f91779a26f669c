/*
 * Tests the play path under Robolectric: menu taps Play on a new main screen to reach
 * GamesActivity, and the game helpers go through the category list in game mode or the random
 * button into GameActivity. Tests read GameActivity's fields directly: lstImg holds the round's
 * four pictures, posSound the answer's index among them, lstCategory the categories drawn from,
 * and itemOf maps a picture back to its item. Timing comes from idling the main looper, with
 * prompts starting PROMPT_DELAY_MS after a round and every sound lasting SOUND_MS as
 * Screens.recordSounds sets up.
 */
package com.torsalin.gameforkids;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.torsalin.gameforkids.Screens.assertColour;
import static com.torsalin.gameforkids.Screens.colour;
import static com.torsalin.gameforkids.Screens.idle;
import static com.torsalin.gameforkids.Screens.next;
import static com.torsalin.gameforkids.Screens.nextScreen;
import static com.torsalin.gameforkids.Screens.playing;
import static com.torsalin.gameforkids.Screens.players;
import static com.torsalin.gameforkids.Screens.shown;
import static com.torsalin.gameforkids.Screens.sounding;
import static com.torsalin.gameforkids.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 to 11: the play menu, the game by category and the random game. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

    /** The answer's prompt starts once the fade that follows a new round has ended. */
    private static final int PROMPT_DELAY_MS = 600;

    @Before
    public void setUp() {
        // Clears players recorded by earlier tests.
        Screens.recordSounds();
    }

    private static GamesActivity menu() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent()).get();
        main.findViewById(R.id.play).performClick();
        assertTrue(main.isFinishing());
        return next(main, GamesActivity.class);
    }

    private static GameActivity categoryGame() throws Exception {
        return categoryGameScreen().get();
    }

    /**
     * Returns the controller so a test can drive pause, stop and destroy; card 0 is used because
     * it is the only category open without a purchase.
     */
    private static ActivityController<GameActivity> categoryGameScreen() throws Exception {
        GamesActivity menu = menu();
        menu.findViewById(R.id.categories).performClick();
        CategoryActivity categories = next(menu, CategoryActivity.class);
        assertEquals("true", categories.getIntent().getStringExtra("isGame"));
        RecyclerView list = categories.findViewById(R.id.recyclerview_id);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return nextScreen(categories, GameActivity.class);
    }

    /** The item of the game's categories that the picture belongs to. */
    private static Item itemOf(GameActivity game, int picture) {
        // Searches every item's big pictures, so a picture shared by two items resolves to the
        // first match in category and item order.
        for (Category category : game.lstCategory)
            for (Item item : category.getLstItem())
                if (item.getBigImg().contains(picture))
                    return item;
        throw new AssertionError("picture of no item");
    }

    /**
     * The answer is the item owning the picture at posSound in the round.
     */
    private static Item answer(GameActivity game) {
        return itemOf(game, game.lstImg.get(game.posSound));
    }

    @Test
    public void playMenuOffersBothGamesAndLeavesForTheMainScreen() throws Exception {
        GamesActivity menu = menu();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.categories).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.random).getVisibility());
        assertTrue(playing(R.raw.category_sound));
        menu.findViewById(R.id.title_games).performClick();
        assertTrue(menu.isFinishing());
        assertFalse(playing(R.raw.category_sound));
        next(menu, MainActivity.class);

        menu = menu();
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        assertFalse(playing(R.raw.category_sound));
        next(menu, MainActivity.class);
    }

    @Test
    public void theMenuSoundStopsWhileTheMenuIsAwayAndPlaysOnceOnReturn() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent()).get();
        main.findViewById(R.id.play).performClick();
        ActivityController<GamesActivity> menu = nextScreen(main, GamesActivity.class);
        // Stopping the menu must stop its sound, and returning must leave exactly one player of it
        // sounding.
        menu.pause().stop();
        assertFalse(playing(R.raw.category_sound));
        menu.restart().resume();
        assertEquals(1, sounding(R.raw.category_sound));
    }

    @Test
    public void aRoundAsksForOnePictureMarksWrongTapsAndRewardsTheRightOne() throws Exception {
        GameActivity game = categoryGame();
        GridView grid = game.findViewById(R.id.gridview_game);
        assertEquals(4, grid.getChildCount());
        for (int i = 0; i < 4; i++)
            assertColour(colour(game.lstImg.get(i)), shown((ImageView) grid.getChildAt(i).findViewById(R.id.game_img)));
        idle(PROMPT_DELAY_MS);
        Item answer = answer(game);
        // Sound entry 1 is the index posLanguage takes for English, and its whereIs sound is the
        // prompt asking where the item is.
        assertFalse(players(answer.getListSound().get(1).getWhereIs()).isEmpty());

        // (posSound + 1) % 4 and (posSound + 2) % 4 pick two wrong cards; with posSound 3 they are
        // cards 0 and 1. Two taps on one wrong card mark it and make only one lose player.
        View wrong = grid.getChildAt((game.posSound + 1) % 4);
        wrong.performClick();
        wrong.performClick();
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.lose).getVisibility());
        assertEquals(1, players(R.raw.lose).size());
        assertTrue(playing(R.raw.lose));
        // A second wrong card makes a new lose player and ends the previous one, so one lose sound
        // plays at a time.
        grid.getChildAt((game.posSound + 2) % 4).performClick();
        List<MediaPlayer> lose = players(R.raw.lose);
        assertEquals(2, lose.size());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(lose.get(0)).getState());
        assertTrue(playing(R.raw.lose));

        View won = game.findViewById(R.id.game_cardview_won);
        // The right card shows the won card with the answer's picture; after the fade the item's
        // own sound plays, then after SOUND_MS the word, by which point the object sound's player
        // has ended.
        grid.getChildAt(game.posSound).performClick();
        assertEquals(View.VISIBLE, won.getVisibility());
        assertColour(colour(game.lstImg.get(game.posSound)), shown((ImageView) game.findViewById(R.id.game_img_won)));
        idle(PROMPT_DELAY_MS);
        assertTrue(playing(answer.getObjectSound()));
        idle(Screens.SOUND_MS);
        assertTrue(playing(answer.getListSound().get(1).getSound()));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(game.objectSoundMP).getState());

        // Counts players before the won card is tapped, so new players prove a new round began,
        // with its prompt playing and every lose mark cleared.
        int made = Screens.players.size();
        idle(Screens.SOUND_MS);
        won.performClick();
        idle(PROMPT_DELAY_MS);
        assertTrue(Screens.players.size() > made);
        assertTrue(playing(answer(game).getListSound().get(1).getWhereIs()));
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.lose).getVisibility());
        assertEquals(View.GONE, wrong.findViewById(R.id.lose).getVisibility());
    }

    @Test
    public void theWonCardIgnoresTapsUntilTheWordHasEnded() throws Exception {
        GameActivity game = categoryGame();
        GridView grid = game.findViewById(R.id.gridview_game);
        idle(PROMPT_DELAY_MS);
        // Copy of the round's pictures, compared to prove no new round starts.
        List<Integer> round = new ArrayList<>(game.lstImg);
        View won = game.findViewById(R.id.game_cardview_won);
        grid.getChildAt(game.posSound).performClick();
        idle(PROMPT_DELAY_MS);
        // Each pass advances the clock by one SOUND_MS, 600 ms to check and then the rest, so both
        // taps land while the word is still sounding and change nothing.
        for (int i = 0; i < 2; i++) {
            won.performClick();
            idle(PROMPT_DELAY_MS);
            assertEquals(round, game.lstImg);
            idle(Screens.SOUND_MS - PROMPT_DELAY_MS);
        }
        // Once the word has ended this tap starts a new round, after which the won card is not
        // clickable and wordSoundEnded is back to false.
        idle(Screens.SOUND_MS);
        won.performClick();
        idle(PROMPT_DELAY_MS);
        assertFalse(won.isClickable());
        assertFalse(game.wordSoundEnded);
    }

    @Test
    public void theGameReplaysThePromptAndLeavesByItsThreeWays() throws Exception {
        GameActivity game = categoryGame();
        idle(PROMPT_DELAY_MS);
        int prompt = answer(game).getListSound().get(1).getWhereIs();
        int before = players(prompt).size();
        // Tapping the title replays the prompt through one new player.
        game.findViewById(R.id.title_game).performClick();
        assertEquals(before + 1, players(prompt).size());
        assertTrue(playing(prompt));

        // The game leaves three ways: the back arrow to the category list in game mode, home to
        // the main screen and system back to the games menu.
        game.findViewById(R.id.nav_back_game).performClick();
        assertTrue(game.isFinishing());
        assertEquals("true", next(game, CategoryActivity.class).getIntent().getStringExtra("isGame"));

        game = categoryGame();
        game.findViewById(R.id.nav_home_game).performClick();
        next(game, MainActivity.class);

        ActivityController<GameActivity> screen = categoryGameScreen();
        game = screen.get();
        GridView grid = game.findViewById(R.id.gridview_game);
        // After a wrong tap the last audio focus request is read; destroying the screen must
        // abandon that same listener.
        grid.getChildAt((game.posSound + 1) % 4).performClick();
        AudioManager audio = game.getSystemService(AudioManager.class);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        game.onBackPressed();
        next(game, GamesActivity.class);
        screen.pause().stop().destroy();
        assertEquals(focus, shadowOf(audio).getLastAbandonedAudioFocusListener());
    }

    @Test
    public void theRandomGameDrawsOnlyFromTheOpenCategories() throws Exception {
        GamesActivity menu = menu();
        menu.findViewById(R.id.random).performClick();
        GameActivity game = next(menu, GameActivity.class);
        assertEquals("false", game.getIntent().getStringExtra("isGame"));
        // Without a purchase one category is open, so over 30 rounds drawn by calling
        // GenerateLstItems directly every picture must belong to an item of category 0.
        assertEquals(1, game.countOpenCategories);
        List<Item> open = game.lstCategory.get(0).getLstItem();
        for (int round = 0; round < 30; round++) {
            for (int picture : game.lstImg)
                assertTrue(open.contains(itemOf(game, picture)));
            game.GenerateLstItems();
        }
        assertEquals(4, ((GridView) game.findViewById(R.id.gridview_game)).getChildCount());

        game.findViewById(R.id.nav_back_game).performClick();
        next(game, GamesActivity.class);
    }

    @Test
    public void eachRoundHoldsFourDifferentItemsAndTheAnswersOwnSounds() throws Exception {
        GameActivity game = categoryGame();
        // Fifty rounds check that four pictures map to four different items and that the sound
        // fields match the answer's entries at posLanguage.
        for (int round = 0; round < 50; round++) {
            game.GenerateLstItems();
            assertEquals(4, game.lstImg.size());
            Set<Item> items = new HashSet<>();
            for (int picture : game.lstImg)
                items.add(itemOf(game, picture));
            assertEquals(4, items.size());
            Item answer = answer(game);
            assertEquals(answer.getListSound().get(game.posLanguage).getWhereIs(), game.soundWhereIs);
            assertEquals(answer.getListSound().get(game.posLanguage).getSound(), game.sound);
            assertEquals(answer.getObjectSound(), game.objectSound);
            assertNotNull(game.soundMP);
        }
    }
}
