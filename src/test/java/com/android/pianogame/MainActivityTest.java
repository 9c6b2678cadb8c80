/*
 * Drives MainActivity under Robolectric through clicks and back presses, then checks the shared
 * popup view, the intents it starts, the fragment back stack and the ad request log. Each test
 * first calls start(), which sets the ad flags, clears the log, creates the activity and drains
 * the main looper. The click and back helpers also drain the looper after each action, so posted
 * work has run before any assertion. Ad requests are counted from log lines, which is why start()
 * clears ShadowLog before the activity exists.
 */
package com.android.pianogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.pianogame.fragment.GameFragment;
import com.android.pianogame.fragment.HomeFragment;
import com.android.pianogame.model.Config;
import com.android.pianogame.support.PopupView;
import com.android.pianogame.support.StringUtils;
import com.bumiputera.cocomelonpiano.R;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private PopupView popup;

    private void start() {
        // These static AdConfig values are set before the activity is created and stay set for any
        // later code in the same process.
        AdConfig.adMode = "1";
        AdConfig.adSource = "1";
        // The log is cleared first so requests() counts only lines logged by this activity's run.
        ShadowLog.clear();
        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        // The popup view is looked up once and reused; tests use hasContent() to tell whether a
        // popup is open.
        popup = activity.findViewById(R.id.popup_view);
    }

    private static void idle() {
        // Runs the tasks that are due on the main looper now, so callbacks posted by a click or
        // back press have run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private void back() {
        activity.onBackPressed();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the star's drawable was created from, so a test can tell filled
     * stars from outlined ones without comparing pixels.
     */
    private static int star(View page, int id) {
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String nextUri() {
        // Each call removes the next started intent from the shadow's queue, so calls must follow
        // the order in which the activity launched them.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    private int visibility(int id) {
        return popup.findViewById(id).getVisibility();
    }

    @Test
    public void homeShowsSongsSavedScoresAndActions() {
        // Best score and star count are stored under "best"+id and "stars"+id before start(), so
        // the page reads them when it is built; 2 stars give filled, filled, outlined.
        int id = SongIds.Twinkle_Twinkle_Little_Star;
        App.putInt("best" + id, 120);
        App.putInt("stars" + id, 2);
        start();
        View home = activity.findViewById(R.id.fragment_container);
        ViewPager pager = home.findViewById(R.id.pager);
        // The pager is expected to hold one page for each public field of SongIds.
        assertEquals(SongIds.class.getFields().length, pager.getAdapter().getCount());
        // Pages are tagged with their song id, which is what findViewWithTag matches.
        View page = pager.findViewWithTag(id);
        assertEquals("1 - Twinkle Twinkle Little Star", text(page, R.id.title_text));
        assertEquals("120", text(page, R.id.best_score_text));
        assertEquals(R.drawable.ic_star_fill, star(page, R.id.star1));
        assertEquals(R.drawable.ic_star_fill, star(page, R.id.star2));
        assertEquals(R.drawable.ic_star_line, star(page, R.id.star3));

        // The home rate button and the about popup's rate button must both open this store URI.
        String store = "market://details?id=" + activity.getPackageName();
        click(home, R.id.rate_button);
        assertEquals(store, nextUri());
        click(home, R.id.share_button);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("I love playing this piano games. Let's play, surely you will love it. Get "));

        click(home, R.id.about_button);
        assertEquals("v1.0", text(popup, R.id.version_text));
        click(popup, R.id.rate_button);
        assertEquals(store, nextUri());
        click(popup, R.id.close_button);
        assertFalse(popup.hasContent());
    }

    @Test
    public void backAtRootOpensQuitPopupWithPromotionOnlyFromConfig() {
        start();
        Config config = new Config();
        // The cps array holds package name, title and image URI in that order, as the title and
        // store link assertions below show.
        config.cps = new String[] {"com.example.promo", "Promo", "file:///nonexistent/promo.png"};
        activity.config = config;
        back();
        assertEquals(View.VISIBLE, visibility(R.id.promo_container));
        assertEquals("Promo", text(popup, R.id.promo_title));
        click(popup, R.id.promo_button);
        assertEquals("market://details?id=com.example.promo", nextUri());
        click(popup, R.id.cancel_button);
        assertFalse(popup.hasContent());

        // Without a config the quit popup still opens, but its promotion block is hidden.
        activity.config = null;
        back();
        assertTrue(popup.hasContent());
        assertEquals(View.GONE, visibility(R.id.promo_container));
        // A back press while the popup is open closes it and does not finish the activity.
        back();
        assertFalse(popup.hasContent());
        assertFalse(activity.isFinishing());

        // Only the quit button in the popup finishes the activity.
        back();
        click(popup, R.id.quit_button);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPopsTheBackStackAndIsIgnoredDuringAGame() {
        start();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Passing true adds the transaction to the back stack, giving one entry that the next back
        // press pops.
        activity.navigate(HomeFragment.class, true, null);
        idle();
        assertEquals(1, fragments.getBackStackEntryCount());
        back();
        assertEquals(0, fragments.getBackStackEntryCount());
        assertFalse(popup.hasContent());

        // Play pushes a GameFragment; back presses during the game change neither the fragment nor
        // the stack and open no popup.
        click(activity.findViewById(R.id.fragment_container), R.id.play_button);
        assertTrue(fragments.findFragmentById(R.id.fragment_container) instanceof GameFragment);
        back();
        assertTrue(fragments.findFragmentById(R.id.fragment_container) instanceof GameFragment);
        assertEquals(1, fragments.getBackStackEntryCount());
        assertFalse(popup.hasContent());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void consentPopupCloseAcceptDeclineAndPrivacy() {
        start();
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(activity);
        // Resetting stored consent makes the first popup hide its close button, so the user must
        // accept or decline.
        consent.reset();
        activity.showConsentPopup();
        idle();
        assertEquals(View.GONE, visibility(R.id.close_button));
        click(popup, R.id.accept_button);
        assertFalse(popup.hasContent());

        // After a consent info update has been requested, the popup is shown again and now offers
        // the close button.
        consent.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(), () -> { }, e -> { });
        idle();
        activity.showConsentPopup();
        idle();
        assertEquals(View.VISIBLE, visibility(R.id.close_button));
        click(popup, R.id.privacy_policy_button);
        assertEquals(activity.getString(R.string.privacy_polpp), nextUri());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // A stored "config" preference lets the test see that declining removes it, sets consent
        // back to UNKNOWN and finishes the activity.
        prefs.edit().putString("config", "{}").commit();
        click(popup, R.id.decline_button);
        assertEquals(ConsentInformation.ConsentStatus.UNKNOWN, consent.getConsentStatus());
        assertFalse(prefs.contains("config"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void navigationsAfterTheFirstRequestInterstitialsAndEveryThirdOnceMore() {
        start();
        // Creating the activity logs no request; the three navigations bring the count to 1, 3 and
        // 4, so the second one logs two requests and the others one each.
        assertEquals(0, requests());
        activity.navigate(HomeFragment.class, true, null);
        assertEquals(1, requests());
        activity.navigate(HomeFragment.class, true, null);
        assertEquals(3, requests());
        activity.navigate(HomeFragment.class, true, null);
        assertEquals(4, requests());
    }

    private static long requests() {
        // Counts lines under tag "Adse" whose message starts with "count ", each taken as one
        // interstitial request.
        return ShadowLog.getLogsForTag("Adse").stream().filter(l -> l.msg.startsWith("count ")).count();
    }

    @Test
    public void titleCaseSkipsExtraSpacesAndKeepsOtherLetters() {
        // Runs of spaces shrink to one and the ends are trimmed; each word's first letter is
        // upper-cased and the rest are kept, so "mcDonald" gives "McDonald" and "FARM" stays as it
        // is.
        assertEquals("Hello World", StringUtils.toTitleCase("  hello   world "));
        assertEquals("McDonald Had A FARM", StringUtils.toTitleCase("mcDonald had a FARM"));
    }
}
