/*
 * Base activity that supplies its subclasses with interstitial and banner ads from AdMob, Audience
 * Network and StartApp. The Audience Network interstitial is created in onCreate and replaced in
 * initAds. loadAds lazily creates the AdMob interstitial and a StartApp ad, and asks each to load
 * only when it is not already ready. showInterstitialThen picks networks by the string
 * AdConfig.adMode, shows the first ready ad and runs a ReloadAdsRunnable, which calls loadAds
 * again so the next ad is requested. initAds and onDestroy call methods on interstitialAd, so
 * onCreate must have run before either of them.
 */
package com.android.pianogame;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bumiputera.cocomelonpiano.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public abstract class BaseAdActivity extends AppCompatActivity {

    public com.google.android.ump.ConsentInformation consentInformation;
    private StartAppAd startAppAd;
    private InterstitialAd interstitialAd;
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    /**
     * Inner, not static, so run() calls loadAds on the activity that created it; showInterstitial
     * passes a new one as the action to run around each shown ad.
     */
    public class ReloadAdsRunnable implements Runnable {
        @Override
        public void run() {
            loadAds();
        }
    }

    /**
     * Per-instance count of showInterstitialThen calls, incremented even when no ad ends up being
     * shown.
     */
    private int pageCount;
    /**
     * Static, so unlike pageCount it keeps counting across every instance of every subclass for
     * the life of the process.
     */
    private static int interstitialCounter;

    /**
     * Creates the ad objects lazily and requests a load only when they are not already ready.
     * adMobInterstitial reloads only when both isLoading() and isLoaded() return false.
     */
    private void loadAds() {

        // ReloadAdsRunnable can run from an ad callback after the activity has started finishing;
        // returning here keeps new ad objects from being created for it.
        if (isFinishing()) return;

        if (startAppAd == null) {
            startAppAd = new StartAppAd(this);
        }
        // isReady keeps a loaded StartApp ad from being requested again before it is shown; every
        // load asks for the offerwall mode.
        if (!startAppAd.isReady())
            startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);
        if (adMobInterstitial == null) {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            // The unit id is set only when the object is created; later calls reuse the same AdMob
            // interstitial and only reload it.
            adMobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
        }
        if (!adMobInterstitial.isLoading() && !adMobInterstitial.isLoaded()) {
            adMobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            Log.d("Adse", getClass().getSimpleName() + " admob loading");
        }

    }

    /**
     * view must be a ViewGroup, or the cast throws. Only a first child of type AdView gets pause() called.
     */
    protected void hideAdView(View view) {
        ViewGroup adView = (ViewGroup) view;
        adView.setVisibility(View.GONE);
        if (adView.getChildAt(0) instanceof AdView) {
            ((AdView) adView.getChildAt(0)).pause();
        }
    }

    /**
     * Consent is recorded with the current time before any load. This destroys and replaces the
     * interstitialAd created in onCreate.
     */
    protected void initAds() {
        StartAppSDK.setUserConsent(this,
                "pas",
                System.currentTimeMillis(),
                true);
        interstitialAd.destroy();
        interstitialAd = new InterstitialAd(this, AdConfig.fanInterstitialId);

        // Loading right after creation gives the new ad time to become ready before the next
        // showInterstitialThen call.
        interstitialAd.loadAd();
        Log.i("Adse ", "initsads called");

        // Unless the activity is finishing, this also starts the StartApp and AdMob loads, so
        // initAds requests ads from all three networks.
        loadAds();

    }

    /**
     * Returns null while finishing. The banner is added to adView only in the onAdLoaded callback, which
     * first clears adView's other children. Until that callback fires, it is not attached. adView
     * must be a ViewGroup.
     */
    public AdView createBannerAd(AdSize size, final View adView) {
        if (isFinishing()) return null;

        final AdView adMobBannerView = new AdView(this);
        adMobBannerView.setAdUnitId(AdConfig.admobBannerId);
        adMobBannerView.setAdSize(size);
        adMobBannerView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        // onAdFailedToLoad is empty, so after a failed load adView keeps its current children and
        // the banner is never attached.
        adMobBannerView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLoaded() {
                ((ViewGroup) adView).removeAllViews();
                ((ViewGroup) adView).addView(adMobBannerView);
            }
        });
        return adMobBannerView;
    }

    private int showCounter;

    /**
     * Skips the ad on the first call and shows one on each later call: the counter reads 0 and
     * becomes 1 with no ad, then reads 1, shows, and becomes 2, and so on.
     */
    public void incrementShowCounter() {
        Log.d("Adse", "show counter " + showCounter);
        if (showCounter > 0)
            showInterstitial();
        showCounter++;
    }

    public void showInterstitial() {
        showInterstitialThen(new ReloadAdsRunnable());
    }

    public void showInterstitialIf(boolean isTrue) {
        if (!isTrue) return;
        showInterstitial();
    }

    /**
     * In mode "1", action runs when the onAdClosed callback fires after the ad. In the fallback, action
     * runs at once and StartApp shows only if ready. If interstitialAd is already loaded in that
     * fallback, action runs and interstitialAd shows, as in mode "2".
     */
    public void showInterstitialThen(final ReloadAdsRunnable action) {
        // Both counters go up before the mode check, so they count attempts, including those where
        // nothing is shown.
        this.pageCount++;
        Log.d("Adse", "count " + pageCount);
        interstitialCounter++;
        Log.d("Adse", pageCount + " inters1 " + AdConfig.adMode);

        // Any adMode other than "1", "2" or "3" fails every check, so nothing is shown and action
        // is not run.
        if (AdConfig.adMode.equals("1")) {

            if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {

                // The listener is set again on each show, so onAdClosed runs the action from this
                // latest call rather than from an earlier one.
                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Log.d("Adse", BaseAdActivity.this.getClass().getSimpleName() + "Iklan admob closed");


                        action.run();

                    }
                });
                adMobInterstitial.show();

                Log.d("Adse", getClass().getSimpleName() + "Iklan admob shows");
            } else {

                if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                    Log.d("Adse", getClass().getSimpleName() + "Iklan admob notloaded");
                    interstitialAd.loadAd();

                    // action runs before StartApp is checked, so with ReloadAdsRunnable the AdMob
                    // and StartApp loads start whether or not an ad is shown.
                    action.run();

                    if (startAppAd != null) {
                        if (startAppAd.isReady()) {
                            startAppAd.showAd(new AdDisplayListener() {
                                @Override
                                public void adHidden(Ad ad) {

                                    Log.d("Adse", "Iklan Startapp Hidden");
                                }

                                @Override
                                public void adDisplayed(Ad ad) {
                                }

                                @Override
                                public void adClicked(Ad ad) {
                                }

                                @Override
                                public void adNotDisplayed(Ad ad) {

                                    Log.d("Adse", "Iklan startap gagal ");
                                }
                            });
                        }
                    }
                } else {
                    // action runs before show, so reloads start while this ad is on screen; loadAd
                    // after show asks for the next Audience Network ad.
                    action.run();
                    interstitialAd.show();
                    interstitialAd.loadAd();
                }
            }
        } else {
            // Mode "2" never shows the AdMob interstitial. Audience Network is tried first, then
            // StartApp, and when neither is ready action is not run.
            if (AdConfig.adMode.equals("2")) {

                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    action.run();

                    interstitialAd.show();
                    interstitialAd.loadAd();

                } else {

                    // The Audience Network load is requested before StartApp is checked, so a
                    // later call may find that ad ready.
                    interstitialAd.loadAd();

                    if (startAppAd != null) {
                        if (startAppAd.isReady()) {
                            action.run();

                            startAppAd.showAd(new AdDisplayListener() {
                                @Override
                                public void adHidden(Ad ad) {
                                }

                                @Override
                                public void adDisplayed(Ad ad) {
                                }

                                @Override
                                public void adClicked(Ad ad) {
                                }

                                @Override
                                public void adNotDisplayed(Ad ad) {
                                }
                            });
                        }
                    }

                }
            } else {

                // Mode "3" takes the same steps as mode "2".
                if (AdConfig.adMode.equals("3")) {

                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        action.run();

                        interstitialAd.show();
                        interstitialAd.loadAd();

                    } else {

                        interstitialAd.loadAd();

                        if (startAppAd != null) {
                            if (startAppAd.isReady()) {
                                action.run();

                                startAppAd.showAd(new AdDisplayListener() {
                                    @Override
                                    public void adHidden(Ad ad) {
                                    }

                                    @Override
                                    public void adDisplayed(Ad ad) {
                                    }

                                    @Override
                                    public void adClicked(Ad ad) {
                                    }

                                    @Override
                                    public void adNotDisplayed(Ad ad) {
                                    }
                                });
                            }
                        }

                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setTheme(R.style.AppTheme);

        // requestWindowFeature must be called before any content is added to the window, so it
        // runs here, before super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Created before super.onCreate, so initAds, showInterstitialThen and onDestroy find an
        // object to call; initAds destroys and replaces it.
        interstitialAd = new InterstitialAd(this, AdConfig.fanInterstitialId);
        interstitialAd.loadAd();
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Releases whichever Audience Network interstitial is in the field, the one from onCreate
        // or the one left by the last initAds call.
        interstitialAd.destroy();
        super.onDestroy();
    }

}
