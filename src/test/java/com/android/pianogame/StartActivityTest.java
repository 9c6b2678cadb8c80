/*
 * Tests StartActivity under Robolectric: the consent dialog on launch, the intents its buttons
 * start, and how AdConfig.nativeAdMode picks which ad views are shown. Each test sets the static
 * AdConfig fields before setupActivity, because creating the activity reads them.
 */
package com.android.pianogame;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import com.bumiputera.cocomelonpiano.R;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.ads.banner.Mrec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void consentDialogShowsUntilAccepted() {
        AdConfig.nativeAdMode = "1";
        Activity first = Robolectric.setupActivity(StartActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Declining finishes the activity, closes the dialog and stores no consent, so the next
        // launch asks again.
        dialog.findViewById(R.id.decline_button).performClick();
        assertTrue(first.isFinishing());
        assertFalse(dialog.isShowing());

        Activity second = Robolectric.setupActivity(StartActivity.class);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.accept_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(second.isFinishing());
        // Accepting keeps the activity open and stores ads_consent as true in the default
        // preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(second).getBoolean("ads_consent", false));

        Robolectric.setupActivity(StartActivity.class);
        // The third launch opens no new dialog: the latest dialog is still the one accepted above.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void buttonsOpenGameShareAndStore() {
        AdConfig.nativeAdMode = "1";
        AdConfig.adMode = "1";
        Activity activity = Robolectric.setupActivity(StartActivity.class);

        activity.findViewById(R.id.play).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

        activity.findViewById(R.id.more).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // The share text carries a fixed store link, while the rate intent's link is checked only
        // by its prefix.
        assertEquals("Play this piano game with me! https://play.google.com/store/apps/details?id=com.example.pianogame",
                intent.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.rate).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void nativeAdModeChoosesTheAdSlot() {
        AdConfig.nativeAdMode = "1";
        Activity activity = Robolectric.setupActivity(StartActivity.class);
        // Mode "1" sets the maximum ad content rating to "G" and hides both native ad containers.
        shadowOf(getMainLooper()).idle();
        assertEquals("G", MobileAds.getRequestConfiguration().getMaxAdContentRating());
        assertEquals(View.GONE, activity.findViewById(R.id.iklannative).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cd_fan).getVisibility());

        AdConfig.nativeAdMode = "2";
        // Mode "2" shows both the cd_fan and iklannative containers.
        activity = Robolectric.setupActivity(StartActivity.class);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cd_fan).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iklannative).getVisibility());

        AdConfig.nativeAdMode = "3";
        // Mode "3" adds one Mrec to banner_start during creation, with no looper idle needed, and
        // keeps cd_fan hidden.
        activity = Robolectric.setupActivity(StartActivity.class);
        ViewGroup banner = activity.findViewById(R.id.banner_start);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof Mrec);
        assertEquals(View.GONE, activity.findViewById(R.id.cd_fan).getVisibility());
    }
}
