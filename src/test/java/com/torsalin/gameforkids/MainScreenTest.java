/*
 * Checks the main screen and the screens it opens under Robolectric: launch starts MainActivity
 * with a launcher intent, and the settings and language screens are opened from the intents it
 * records, through Screens. The app from setUp is used to store and read the language through
 * LocaleHelper and to fake a package manager entry for the rating fallback. The stored code
 * persists across the activities launched within a test, so a language chosen early decides the
 * flag, strings and posLanguage of later main screens.
 */
package com.torsalin.gameforkids;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Locale;

import static com.torsalin.gameforkids.Screens.assertColour;
import static com.torsalin.gameforkids.Screens.colour;
import static com.torsalin.gameforkids.Screens.next;
import static com.torsalin.gameforkids.Screens.playing;
import static com.torsalin.gameforkids.Screens.players;
import static com.torsalin.gameforkids.Screens.shown;
import static com.torsalin.gameforkids.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 to 4: the main screen, rating, settings and choosing the language. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    /**
     * The test application, whose preferences and resources LocaleHelper writes and the assertions
     * read.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Resets recorded players so sound checks see only this test's players.
        Screens.recordSounds();
    }

    private static ActivityController<MainActivity> launch() {
        return start(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void startShowsTheMainScreenAndPlaysItsSoundUntilItStops() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();

        for (int id : new int[]{R.id.background_main, R.id.title_main, R.id.learn, R.id.play,
                R.id.select_language, R.id.setting, R.id.rate})
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        // The language board starts hidden while every other control shows.
        assertEquals(View.GONE, main.findViewById(R.id.language_board).getVisibility());
        // With nothing stored, the English flag is shown.
        assertColour(colour(R.drawable.en), shown((ImageView) main.findViewById(R.id.flag)));
        assertTrue(playing(R.raw.main_sound));

        // Stopping the screen must release the main sound's first player, leaving it in the END
        // state.
        controller.pause().stop();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players(R.raw.main_sound).get(0)).getState());
    }

    @Test
    public void storedLanguageChoosesTheFlagAndTheSpokenWords() throws Exception {
        // Russian picks its own flag and index 0, while an unlisted code such as "de" falls back
        // to the English flag and index 1; posLanguage is the index PlayTest uses into an item's
        // sound list.
        LocaleHelper.setLocale(app, "ru");
        MainActivity main = launch().get();
        assertColour(colour(R.drawable.ru), shown((ImageView) main.findViewById(R.id.flag)));
        assertEquals(0, main.posLanguage);

        LocaleHelper.setLocale(app, "de");
        main = launch().get();
        assertColour(colour(R.drawable.en), shown((ImageView) main.findViewById(R.id.flag)));
        assertEquals(1, main.posLanguage);
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStorePage() {
        MainActivity main = launch().get();
        // Activities are not checked yet, so the first tap records the market: intent.
        main.findViewById(R.id.rate).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.torsalin.gameforkids"), market.getData());

        // With checkActivities on, starting an intent nothing resolves throws, so the market:
        // intent fails and the tap must fall back to the web page, which is given a resolver here
        // so its start succeeds.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.torsalin.gameforkids")), browser);
        main.findViewById(R.id.rate).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.torsalin.gameforkids"), page.getData());
    }

    @Test
    public void settingsOpenOverTheMainScreenAndCloseByTitleOrBack() throws Exception {
        MainActivity main = launch().get();
        main.findViewById(R.id.setting).performClick();
        // Unlike Learn, Play and the language button, settings leave the main screen running.
        assertFalse(main.isFinishing());

        SettingActivity settings = next(main, SettingActivity.class);
        for (int id : new int[]{R.id.background_setting, R.id.title_setting, R.id.back_setting, R.id.disable_ads})
            assertEquals(View.VISIBLE, settings.findViewById(id).getVisibility());
        // The back image is not clickable, so the screen closes by its title or the system back.
        assertFalse(settings.findViewById(R.id.back_setting).isClickable());
        settings.findViewById(R.id.title_setting).performClick();
        assertTrue(settings.isFinishing());

        main.findViewById(R.id.setting).performClick();
        settings = next(main, SettingActivity.class);
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void choosingALanguageRedrawsItAndANewMainScreenFollowsIt() throws Exception {
        MainActivity main = launch().get();
        main.findViewById(R.id.select_language).performClick();
        assertTrue(main.isFinishing());
        ActivityController<LanguageActivity> controller = start(LanguageActivity.class,
                shadowOf(main).getNextStartedActivity());

        LanguageActivity first = controller.get();
        first.findViewById(R.id.ru).performClick();
        // Choosing a language recreates the activity; idling runs that recreate, after which the
        // controller holds a new instance whose configuration carries the ru locale.
        Screens.idle(0);
        LanguageActivity redrawn = controller.get();
        assertEquals("ru", LocaleHelper.getLanguage(app));
        assertNotSame(first, redrawn);
        assertEquals(new Locale("ru"), redrawn.getResources().getConfiguration().getLocales().get(0));

        // Back from the language screen starts a main screen that reads the stored code.
        redrawn.onBackPressed();
        MainActivity russian = next(redrawn, MainActivity.class);
        assertColour(colour(R.drawable.ru), shown((ImageView) russian.findViewById(R.id.flag)));
        // Strings resolve from the Russian resources once the stored locale is applied.
        assertEquals("Учить", russian.getString(R.string.learn));
        assertEquals("Транспорт", russian.getString(R.string.category_cars));
        assertEquals(0, russian.posLanguage);

        russian.findViewById(R.id.select_language).performClick();
        controller = start(LanguageActivity.class, shadowOf(russian).getNextStartedActivity());
        // Switching to en and leaving by the title gives English strings and index 1.
        controller.get().findViewById(R.id.en).performClick();
        Screens.idle(0);
        controller.get().findViewById(R.id.title_language).performClick();
        MainActivity english = next(controller.get(), MainActivity.class);
        assertEquals("Learn", english.getString(R.string.learn));
        assertEquals(1, english.posLanguage);

        // A fresh launch copies the stored code into its language field.
        assertEquals("en", launch().get().language);
    }

    @Test
    public void localeHelperStoresTheCodeAndFallsBackToTheDeviceLanguage() {
        // Before anything is stored, getLanguage returns the device language.
        assertEquals(Locale.getDefault().getLanguage(), LocaleHelper.getLanguage(app));

        LocaleHelper.setLocale(app, "ru");
        assertEquals("ru", LocaleHelper.getLanguage(app));
        // setLocale updates the application's resources at once, and onAttach builds a context
        // with the same locale from the stored code.
        assertEquals("Животные 1", app.getString(R.string.category_animal_1));
        assertEquals("Животные 1", LocaleHelper.onAttach(app).getString(R.string.category_animal_1));
    }
}
