/*
 * Drives the learning path under Robolectric. Each test starts MainActivity and taps Learn to
 * reach CategoryActivity, then opens ItemsActivity and BigImgActivity from the intents each screen
 * records, using Screens to launch them and to read sounds and shown colours. setUp resets the
 * shared list of recorded media players, so sound checks see only players made by the running
 * test. A test can put the Billing subclass into the category screen's bp field to see which
 * product ids are asked for and to make isPurchased answer true without a store, while
 * reportPurchase unlocks by calling the activity's purchase callback directly.
 */
package com.torsalin.gameforkids;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.torsalin.gameforkids.Screens.assertColour;
import static com.torsalin.gameforkids.Screens.centre;
import static com.torsalin.gameforkids.Screens.colour;
import static com.torsalin.gameforkids.Screens.idle;
import static com.torsalin.gameforkids.Screens.next;
import static com.torsalin.gameforkids.Screens.playing;
import static com.torsalin.gameforkids.Screens.shown;
import static com.torsalin.gameforkids.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5 to 8: the categories and their lock, buying the full set, item pages, the big picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LearnTest {

    /**
     * Expected card titles in adapter order, since index i is compared with the card at adapter
     * position i; reordering the categories means reordering this array.
     */
    private static final int[] TITLES = {R.string.category_animal_1, R.string.category_animal_2,
            R.string.category_cars, R.string.category_main, R.string.category_music,
            R.string.category_clothes, R.string.category_fruits, R.string.category_colors};
    /**
     * Adapter positions of the music and fruits categories, opened only after a reported purchase
     * because every card past position 0 starts locked.
     */
    private static final int MUSIC = 4, FRUITS = 6;

    @Before
    public void setUp() {
        // Clears the player list shared through Screens and reinstalls the one-second media info
        // and the creation listener; otherwise players left from an earlier test could satisfy a
        // playing check.
        Screens.recordSounds();
    }

    /**
     * The Learn tap must finish the main screen, and next fails unless CategoryActivity is the
     * activity it started.
     */
    private static CategoryActivity categories() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent()).get();
        main.findViewById(R.id.learn).performClick();
        assertTrue(main.isFinishing());
        return next(main, CategoryActivity.class);
    }

    /**
     * RecyclerView only binds holders for rows that are laid out, so the list is scrolled and the
     * looper idled 100 ms before the lookup; a row still not laid out gives a null holder and a
     * NullPointerException here.
     */
    private static View card(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Fails unless the tap started ItemsActivity; a locked card asks to buy instead, so it cannot
     * be opened this way.
     */
    private static ItemsActivity items(CategoryActivity categories, int position) throws Exception {
        card((RecyclerView) categories.findViewById(R.id.recyclerview_id), position).performClick();
        return next(categories, ItemsActivity.class);
    }

    /**
     * Asks the pager's ItemsAdapter for the fragment at that index and reads its grid; the
     * fragment must already have a view, so only pages the pager has created can be read.
     */
    private static RecyclerView page(ItemsActivity items, int page) {
        ViewPager pager = items.findViewById(R.id.viewpager_items);
        return ((ItemsAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recyclerview_item);
    }

    /**
     * Reports the app's own product id with null details, as the billing library would after a
     * successful buy.
     */
    private static void reportPurchase(CategoryActivity categories) {
        categories.onProductPurchased(categories.getString(R.string.product_id), null);
    }

    /** The real library, recording what it is asked to buy and answering for what it holds. */
    private static class Billing extends BillingProcessor {
        /**
         * Product ids passed to purchase, in call order, recorded before the real library handles
         * the request.
         */
        final List<String> asked = new ArrayList<>();
        final List<String> held = new ArrayList<>();

        /**
         * The activity is also passed as the library's handler, so purchase callbacks go to the
         * category screen.
         */
        Billing(CategoryActivity activity) {
            super(activity, activity.getString(R.string.google_play_license), activity);
        }

        @Override
        public boolean purchase(Activity activity, String productId) {
            asked.add(productId);
            return super.purchase(activity, productId);
        }

        @Override
        public boolean isPurchased(String productId) {
            // The held list is checked first, so a test can claim ownership with no store
            // connection; otherwise the real library decides.
            return held.contains(productId) || super.isPurchased(productId);
        }
    }

    @Test
    public void categoriesShowEightTitledCardsWithOnlyTheFirstOpen() throws Exception {
        CategoryActivity categories = categories();
        // The mode travels as a string extra, "false" on the learning path, while PlayTest expects
        // "true" when the list is reached from the games menu.
        assertEquals("false", categories.getIntent().getStringExtra("isGame"));
        assertTrue(playing(R.raw.category_sound));
        RecyclerView list = categories.findViewById(R.id.recyclerview_id);
        assertEquals(8, list.getAdapter().getItemCount());
        // Only card 0 shows the free background; cards 1 to 7 show the pay background while
        // nothing is bought.
        for (int i = 0; i < 8; i++) {
            View card = card(list, i);
            assertEquals(categories.getString(TITLES[i]), ((TextView) card.findViewById(R.id.category_title)).getText().toString());
            assertColour(colour(i == 0 ? R.drawable.backgroundcategory : R.drawable.backgroundcategorypay),
                    shown((ImageView) card.findViewById(R.id.category_bg)));
        }
        // The first card should be about half the list's width, within 20 pixels.
        assertEquals(list.getWidth() / 2, card(list, 0).getWidth(), 20);

        // Both the title tap and back must finish the screen and start MainActivity, and back must
        // also stop the category sound.
        categories.findViewById(R.id.title_category).performClick();
        assertTrue(categories.isFinishing());
        next(categories, MainActivity.class);

        categories = categories();
        categories.onBackPressed();
        assertTrue(categories.isFinishing());
        assertFalse(playing(R.raw.category_sound));
        next(categories, MainActivity.class);
    }

    @Test
    public void aLockedCategoryAsksToBuyAndOpensOnlyOnceThePurchaseIsReported() throws Exception {
        CategoryActivity categories = categories();
        Billing billing = new Billing(categories);
        // Replacing bp after setup makes later card taps go through the recorder.
        categories.bp = billing;
        RecyclerView list = categories.findViewById(R.id.recyclerview_id);

        card(list, 1).performClick();
        assertEquals(Arrays.asList(categories.getString(R.string.product_id)), billing.asked);
        assertNull(shadowOf(categories).getNextStartedActivity());
        // A purchase of another product and a restored history holding nothing must leave card 1
        // locked, and the second tap asks to buy again.
        categories.onProductPurchased("another_product", null);
        categories.onPurchaseHistoryRestored();
        card(list, 1).performClick();
        assertNull(shadowOf(categories).getNextStartedActivity());
        assertFalse(CategoryActivity.getIsPurchased(categories));

        // Once the right product is reported, card 1 redraws with the open background and a tap
        // opens the items screen with position "1"; asked stays at the two earlier requests, so an
        // open card never asks to buy.
        reportPurchase(categories);
        assertTrue(CategoryActivity.getIsPurchased(categories));
        assertColour(colour(R.drawable.backgroundcategory), shown((ImageView) card(list, 1).findViewById(R.id.category_bg)));
        card(list, 1).performClick();
        assertEquals(2, billing.asked.size());
        assertEquals("1", next(categories, ItemsActivity.class).getIntent().getStringExtra("getPosition"));

        // A new category screen shows even card 7 open, so the purchase outlives the activity that
        // received it.
        CategoryActivity later = categories();
        assertColour(colour(R.drawable.backgroundcategory), shown((ImageView) card(
                (RecyclerView) later.findViewById(R.id.recyclerview_id), 7).findViewById(R.id.category_bg)));
    }

    @Test
    public void aPurchaseTheLibraryHoldsOpensEveryCategoryWhenHistoryIsRestored() throws Exception {
        CategoryActivity categories = categories();
        Billing billing = new Billing(categories);
        // Marking the product as held makes isPurchased true, so restoring history alone unlocks
        // every card, here checked by opening card 5.
        billing.held.add(categories.getString(R.string.product_id));
        categories.bp = billing;

        categories.onPurchaseHistoryRestored();
        assertTrue(CategoryActivity.getIsPurchased(categories));
        card((RecyclerView) categories.findViewById(R.id.recyclerview_id), 5).performClick();
        next(categories, ItemsActivity.class);
    }

    @Test
    public void itemsComeEightToAPageWithPagingButtonsThatShowWhereYouAre() throws Exception {
        CategoryActivity categories = categories();
        ItemsActivity items = items(categories, 0);
        ViewPager pager = items.findViewById(R.id.viewpager_items);
        View next = items.findViewById(R.id.nav_next), previous = items.findViewById(R.id.nav_prev);
        // Category 0 spans three pages of eight items; on the first page next is active and
        // previous shows its off image.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, next.getVisibility());
        assertColour(colour(R.drawable.nav_next), centre(next.getBackground()));
        assertColour(colour(R.drawable.nav_prev_off), centre(previous.getBackground()));
        assertEquals(8, page(items, 0).getAdapter().getItemCount());

        // Each tap moves the pager one page, and the button images change to match the page
        // reached.
        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertColour(colour(R.drawable.nav_next), centre(next.getBackground()));
        assertColour(colour(R.drawable.nav_prev), centre(previous.getBackground()));
        next.performClick();
        // Idling lets the third page's fragment get its view before page() reads its grid.
        idle(100);
        assertEquals(2, pager.getCurrentItem());
        assertColour(colour(R.drawable.nav_next_off), centre(next.getBackground()));
        assertEquals(8, page(items, 2).getAdapter().getItemCount());
        // Two taps back return to page 0, where previous shows its off image again.
        previous.performClick();
        previous.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertColour(colour(R.drawable.nav_prev_off), centre(previous.getBackground()));

        items.findViewById(R.id.nav_home).performClick();
        assertTrue(items.isFinishing());

        // Music, opened after the purchase, fits on one page, so both paging buttons are INVISIBLE
        // rather than GONE.
        reportPurchase(categories);
        items = items(categories, MUSIC);
        assertEquals(1, ((ViewPager) items.findViewById(R.id.viewpager_items)).getAdapter().getCount());
        assertEquals(View.INVISIBLE, items.findViewById(R.id.nav_next).getVisibility());
        assertEquals(View.INVISIBLE, items.findViewById(R.id.nav_prev).getVisibility());
    }

    @Test
    public void anItemOpensItsBigPicturesInTurnWithItsSoundThenItsWord() throws Exception {
        ItemsActivity items = items(categories(), 0);
        View pig = page(items, 0).findViewHolderForAdapterPosition(0).itemView;
        // Four taps on the same item are expected to start pictures 3, 2, 1 and then 3 again, so
        // the big picture steps through the item's images and wraps around.
        int[] pictures = {R.drawable.animal1_1_3, R.drawable.animal1_1_2, R.drawable.animal1_1_1, R.drawable.animal1_1_3};
        List<Intent> opened = new ArrayList<>();
        for (int picture : pictures) {
            pig.performClick();
            Intent intent = shadowOf(items).getNextStartedActivity();
            assertEquals(BigImgActivity.class.getName(), intent.getComponent().getClassName());
            // Resource ids travel as decimal strings in the extras.
            assertEquals("" + picture, intent.getStringExtra("getBigImg"));
            opened.add(intent);
        }
        assertEquals("" + R.raw.pig, opened.get(0).getStringExtra("getSound"));

        // The big screen plays the item's own sound first and the word only after SOUND_MS, the
        // one-second length Screens gives every sound.
        BigImgActivity big = start(BigImgActivity.class, opened.get(0)).get();
        assertColour(colour(R.drawable.animal1_1_3), shown((ImageView) big.findViewById(R.id.imageview_big)));
        assertTrue(playing(R.raw.pig_sound));
        assertFalse(playing(R.raw.pig));
        idle(Screens.SOUND_MS);
        assertFalse(playing(R.raw.pig_sound));
        assertTrue(playing(R.raw.pig));
        // Tapping the picture or pressing back both finish the screen.
        big.findViewById(R.id.imageview_big).performClick();
        assertTrue(big.isFinishing());

        big = start(BigImgActivity.class, opened.get(1)).get();
        big.onBackPressed();
        assertTrue(big.isFinishing());
    }

    @Test
    public void anItemWithoutItsOwnSoundSaysItsWordAtOnceInTheChosenLanguage() throws Exception {
        // The language is stored before any screen starts, so the screens opened after it read
        // "ru".
        LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), "ru");
        CategoryActivity categories = categories();
        reportPurchase(categories);
        ItemsActivity fruits = items(categories, FRUITS);
        page(fruits, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(fruits).getNextStartedActivity();
        // "0" in getObjectSound marks an item with no sound of its own; getSound then carries the
        // Russian word, which must play at once when the big screen starts.
        assertEquals("0", intent.getStringExtra("getObjectSound"));
        assertEquals("" + R.raw.apple_ru, intent.getStringExtra("getSound"));

        start(BigImgActivity.class, intent);
        assertTrue(playing(R.raw.apple_ru));
    }
}
