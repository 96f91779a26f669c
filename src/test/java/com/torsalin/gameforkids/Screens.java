package com.torsalin.gameforkids;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: stands in for the device's decoder (every sound lasts one second), records the
 * players the app makes, opens the screens that an activity starts and reads the colour an image
 * shows.
 */
final class Screens {
    static final int SOUND_MS = 1000;
    static final List<MediaPlayer> players = new ArrayList<>();

    static void recordSounds() {
        players.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    static List<MediaPlayer> players(int raw) {
        DataSource source = DataSource.toDataSource("android.resource://com.torsalin.gameforkids/" + raw);
        List<MediaPlayer> found = new ArrayList<>();
        for (MediaPlayer player : players)
            if (source.equals(shadowOf(player).getDataSource()))
                found.add(player);
        return found;
    }

    static boolean playing(int raw) {
        return sounding(raw) > 0;
    }

    /** How many players of the sound are playing now. */
    static int sounding(int raw) {
        int count = 0;
        for (MediaPlayer player : players(raw))
            if (shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED)
                count++;
        return count;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Opens the activity that the given one started last, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        return nextScreen(from, expected).get();
    }

    /** Like next, but hands back the controller that drives the opened activity's lifecycle. */
    static <T extends Activity> ActivityController<T> nextScreen(Activity from, Class<T> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        if (screen != expected)
            throw new AssertionError("started " + screen.getSimpleName() + ", not " + expected.getSimpleName());
        return start(expected, intent);
    }

    /** The colour at the centre of what the view shows, once Glide has loaded it. */
    static int shown(ImageView view) throws InterruptedException {
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("nothing shown", view.getDrawable());
        return centre(view.getDrawable());
    }

    static int centre(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 64, 64);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(32, 32);
    }

    /** Colours match within a small step, which leaves room for Glide's decoding. */
    static void assertColour(int expected, int actual) {
        for (int shift = 0; shift < 24; shift += 8)
            if (Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff)) > 8)
                throw new AssertionError(String.format("expected colour %06X but was %06X", expected & 0xffffff, actual & 0xffffff));
    }

    static int colour(int drawable) {
        Bitmap bitmap = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
