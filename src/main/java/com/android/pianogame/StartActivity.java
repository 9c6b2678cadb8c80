/*
 * Start screen that sets up the ad SDKs and consent, shows one native ad chosen by
 * AdConfig.nativeAdMode, and offers play, share and rate buttons. onCreate runs the steps in
 * order: StartApp init, an in-app consent dialog guarded by a stored flag, AdMob content-rating
 * setup, a consent-info update that may load and show a consent form, creation and loading of the
 * Audience Network and AdMob interstitials, and then the native ad. For the Audience Network
 * native ad the activity is its own listener, so onAdLoaded binds the ad into the views that
 * loadFacebookNativeAd looked up. Pressing play starts MainActivity and then calls
 * showInterstitial, which picks a network by AdConfig.adMode.
 */
package com.android.pianogame;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.ump.UserMessagingPlatform;

import com.android.pianogame.databinding.DialogConsentBinding;
import com.android.pianogame.support.LayoutDialog;
import com.bumiputera.cocomelonpiano.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NativeAdListener so the Audience Network native ad reports back to this activity; of
 * its callbacks, only onAdLoaded has a body.
 */
public class StartActivity extends AppCompatActivity implements NativeAdListener {

    /**
     * Set by loadFacebookNativeAd; onAdLoaded ignores any ad that is not this exact instance.
     */
    private NativeAd nativeAd;

    private TextView statusText;
    protected static final String TAG = StartActivity.class.getSimpleName();
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adChoicesContainer;
    private MediaView mediaView;
    private AdOptionsView adOptionsView;
    private com.google.android.ump.ConsentForm consentForm;
    private com.google.android.ump.ConsentInformation consentInformation;

    private InterstitialAd interstitialAd;
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    /**
     * Static, so the anonymous listener holds no reference to the activity; each callback only
     * logs the event under TAG.
     */
    private static MediaViewListener createMediaViewListener() {
        return new MediaViewListener() {
            @Override
            public void onVolumeChange(MediaView mediaView, float volume) {
                Log.i(TAG, "MediaViewEvent: Volume " + volume);
            }

            @Override
            public void onPause(MediaView mediaView) {
                Log.i(TAG, "MediaViewEvent: Paused");
            }

            @Override
            public void onPlay(MediaView mediaView) {
                Log.i(TAG, "MediaViewEvent: Play");
            }

            @Override
            public void onComplete(MediaView mediaView) {
                Log.i(TAG, "MediaViewEvent: Completed");
            }

            @Override
            public void onEnterFullscreen(MediaView mediaView) {
                Log.i(TAG, "MediaViewEvent: EnterFullscreen");
            }

            @Override
            public void onExitFullscreen(MediaView mediaView) {
                Log.i(TAG, "MediaViewEvent: ExitFullscreen");
            }

            @Override
            public void onFullscreenBackground(MediaView mediaView) {
                Log.i(TAG, "MediaViewEvent: FullscreenBackground");
            }

            @Override
            public void onFullscreenForeground(MediaView mediaView) {
                Log.i(TAG, "MediaViewEvent: FullscreenForeground");
            }
        };
    }

    /**
     * Looks up the ad views inside adView, fills the text fields from the ad, registers icon,
     * media and call-to-action as the clickable views, then tags each view with its component
     * role. The call-to-action button is hidden with INVISIBLE rather than GONE when the ad has
     * none, so the layout keeps its space. registerViewForInteraction uses the nativeAdLayout
     * field, not adView; onAdLoaded passes the same object for both.
     */
    private void bindNativeAd(NativeAd ad, View adView) {
        String aspectRatio = "Aspect ratio of ad: " + ad.getAspectRatio();
        Log.d(TAG, aspectRatio);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // Stored in the field as well as used here, so the media view of the last bound ad stays
        // reachable from the activity.
        mediaView = adView.findViewById(R.id.native_ad_media);
        mediaView.setListener(createMediaViewListener());

        nativeAdSocialContext.setText(ad.getAdSocialContext());
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        // The sponsored label comes from a string resource, not from the ad.
        sponsoredLabel.setText(R.string.sponsored);

        List< View > clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(mediaView);
        clickableViews.add(nativeAdCallToAction);

        ad.registerViewForInteraction(nativeAdLayout, mediaView, nativeAdIcon, clickableViews);

        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }

    /**
     * Shows the consent layout only while the stored "ads_consent" flag is false. Accepting sets
     * the flag, so this check skips the dialog afterwards. Declining leaves the flag false, so the
     * dialog is shown again on the next check.
     */
    public void showConsentDialogIfNeeded() {
        if (!App.getBoolean("ads_consent", false)) {
            LayoutDialog.create(this, R.style.AppTheme, R.layout.dialog_consent, false,
                    new LayoutDialog.DialogCallback < DialogConsentBinding > () {
                        @Override
                        public void onShow(DialogInterface dialog, DialogConsentBinding b) {
                            b.acceptButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    App.putBoolean("ads_consent", true);
                                    dialog.dismiss();
                                }
                            });
                            b.declineButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // StartActivity.super calls AppCompatActivity's back handling
                                    // on the enclosing activity from inside the anonymous
                                    // listener; by default that finishes the activity.
                                    StartActivity.super.onBackPressed();
                                    dialog.dismiss();
                                }
                            });
                        }
                    }).show();
        }
    }

    /**
     * Called from the consent-info success callback in onCreate, so consentInformation is already
     * set when the form arrives. The form is stored in consentForm and shown only when the status
     * is REQUIRED; dismissal and load failure both do nothing, so no retry follows.
     */
    public void loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(this, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
            @Override
            public void onConsentFormLoadSuccess(com.google.android.ump.ConsentForm form) {
                consentForm = form;
                if (consentInformation.getConsentStatus() == com.google.android.ump.ConsentInformation.ConsentStatus.REQUIRED) {
                    form.show(StartActivity.this, new com.google.android.ump.ConsentForm.OnConsentFormDismissedListener() {
                        @Override
                        public void onConsentFormDismissed(com.google.android.ump.FormError formError) {
                        }
                    });
                }
            }
        }, new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
            @Override
            public void onConsentFormLoadFailure(com.google.android.ump.FormError formError) {
            }
        });
    }

    /**
     * Builds an AdMob loader for a unified native ad and fills the my_template TemplateView with a
     * default style when the ad arrives. The ad listener shows or hides cardView, so cardView must
     * be assigned before the result comes back; onCreate sets it before calling this.
     */
    public void loadAdMobNativeTemplate() {
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, AdConfig.admobNativeId);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                com.google.android.ads.nativetemplates.NativeTemplateStyle styles = new com.google.android.ads.nativetemplates.NativeTemplateStyle.Builder().build();
                TemplateView template = findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
            }
        });
        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                cardView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                cardView.setVisibility(View.VISIBLE);
            }
        });
        // Default native ad options; no settings are changed from the builder's defaults.
        com.google.android.gms.ads.formats.NativeAdOptions adOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);
        com.google.android.gms.ads.AdLoader adLoader = builder.build();
        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Finds the container views first, because onAdLoaded returns early while nativeAdLayout is
     * null and adds the options view only when adChoicesContainer is non-null. Each call makes a
     * new NativeAd with this activity as its listener, so callbacks for an older one are then
     * ignored.
     */
    void loadFacebookNativeAd() {
        nativeAdLayout = findViewById(R.id.native_ad_container);
        adChoicesContainer = findViewById(R.id.ad_choices_container);
        nativeAd = new NativeAd(this, AdConfig.fanNativeId);

        NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig()
                .withAdListener(this)
                .build();
        nativeAd.loadAd(loadAdConfig);
    }

    /**
     * Unlike BaseAdActivity.showInterstitialThen it runs no follow-up action. Each branch shows
     * what is ready and requests the next ad at once. Mode "1" falls back to StartApp when AdMob
     * is not loaded, mode "2" tries Audience Network and then StartApp, mode "3" goes straight to
     * StartApp, and any other value shows nothing.
     */
    public void showInterstitial() {
        if (AdConfig.adMode.equals("1")) {
            if (adMobInterstitial.isLoaded()) {
                adMobInterstitial.show();
                // Reloading the same object right after show prepares an ad for the next press of
                // play.
                adMobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

                Log.i(TAG, "admob show");
            } else {
                // The static StartAppAd.showAd needs no StartAppAd object prepared in advance; it
                // relies on StartAppSDK.init from onCreate.
                StartAppAd.showAd(this);

                adMobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

                Log.i(TAG, "admob notshow");
            }

        } else if (AdConfig.adMode.equals("2")) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {

                interstitialAd.show();
                interstitialAd.loadAd();
                Log.i(TAG, "FAN show ");
            } else {
                interstitialAd.loadAd();
                StartAppAd.showAd(this);
                Log.i(TAG, "FAN notshow ");

            }
        } else {
            if (AdConfig.adMode.equals("3")) {
                StartAppAd.showAd(this);
                Log.i(TAG, "Startapp show ");

            }
        }

    }

    @Override
    public void onAdLoaded(Ad ad) {

        // The check compares references, so a callback from a NativeAd that loadFacebookNativeAd
        // has since replaced is ignored.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        if (nativeAdLayout == null) {
            return;
        }
        // Unregister last ad
        nativeAd.unregisterView();
        if (statusText != null) {
            statusText.setText("");
        }

        // Check if NativeAd is ready to show
        if (!nativeAd.isAdLoaded() || nativeAd.isAdInvalidated()) {
            if (statusText != null) {
                statusText.setText("Ad is not loaded or invalidated.");
            }
            return;
        }

        if (adChoicesContainer != null) {
            // The options view is rebuilt for each loaded ad and put at index 0 after the
            // container is cleared, so the container holds only the current one.
            adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
        }

        // Bind Native Ad into Container
        bindNativeAd(nativeAd, nativeAdLayout);


        // Logs which component received ACTION_DOWN and returns false in every case, so the touch
        // is never consumed here.
        nativeAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                int id = view.getId();
                if (id == R.id.native_ad_call_to_action) {
                    Log.d(TAG, "Call to action button clicked");
                } else if (id == R.id.native_ad_media) {
                    Log.d(TAG, "Main image clicked");
                } else {
                    Log.d(TAG, "Other ad component clicked");
                }
                return false;
            }
        });
    }

    /**
     * Native load errors are ignored: no retry is made and the container is left as it is.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);
        // StartApp is initialised before showInterstitial can call the static StartAppAd.showAd.
        StartAppSDK.init(this, AdConfig.startAppId, true);

        // The in-app dialog is independent of the consent platform flow started below, so both can
        // appear.
        showConsentDialogIfNeeded();

        // Reads the current request configuration, caps the ad content rating at "G" and writes it
        // back, so later AdMob requests from this app use the cap.
        RequestConfiguration.Builder configBuilder = MobileAds.getRequestConfiguration().toBuilder();
        configBuilder.setMaxAdContentRating("G");
        MobileAds.setRequestConfiguration(configBuilder.build());
        // The completion callback is empty; the interstitial and native loads below are requested
        // without waiting for it.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initStatus) {
            }
        });

        com.google.android.ump.ConsentRequestParameters params = new com.google.android.ump.ConsentRequestParameters.Builder().build();
        // Kept in the field because loadConsentForm reads it later, from another callback.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The consent form is loaded only when consentInformation.isConsentFormAvailable() is true after the update
        // succeeds. Failures are ignored.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {

                        if (consentInformation.isConsentFormAvailable()) {
                            loadConsentForm();
                        }
                    }
                },
                new com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(com.google.android.ump.FormError formError) {

                    }
                });

        // Both interstitials are created and loaded here, so showInterstitial, which the play
        // button calls, finds them non-null.
        interstitialAd = new InterstitialAd(this, AdConfig.fanInterstitialId);
        interstitialAd.loadAd();

        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
        adMobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        // Assigned before loadAdMobNativeTemplate runs, because that method's ad listener changes
        // cardView's visibility.
        cardView = findViewById(R.id.iklannative);
        androidx.cardview.widget.CardView cd_fan = findViewById(R.id.cd_fan);

        // Native ad source: 1 = AdMob template, 2 = Audience Network, 3 = StartApp Mrec
        if (AdConfig.nativeAdMode.equals("1")) {
            // cd_fan is hidden in modes "1" and "3" and shown in "2"; any other value leaves it as
            // the layout defines it and loads no native ad.
            cd_fan.setVisibility(View.GONE);

            loadAdMobNativeTemplate();
        } else {
            if (AdConfig.nativeAdMode.equals("2")) {
                cd_fan.setVisibility(View.VISIBLE);
                loadFacebookNativeAd();

            } else {
                if (AdConfig.nativeAdMode.equals("3")) {
                    cd_fan.setVisibility(View.GONE);
                    RelativeLayout banner = findViewById(R.id.banner_start);
                    // The StartApp Mrec is added to banner_start with wrap-content size and
                    // centred both ways.
                    Mrec mrec = new Mrec(this);
                    RelativeLayout.LayoutParams adParameters = new RelativeLayout.LayoutParams
                            (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    adParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    adParameters.addRule(RelativeLayout.CENTER_VERTICAL);

                    banner.addView(mrec, adParameters);



                }

            }

        }
        ImageView tombol_play = findViewById(R.id.play);
        ImageView tombol_more = findViewById(R.id.more);
        ImageView tombol_rate = findViewById(R.id.rate);
        tombol_more.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Sends plain text made of the shareit string followed by the store listing
                // address for a fixed package id.
                Intent Share = new Intent();
                Share.setAction("android.intent.action.SEND");
                Share.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.shareit) + "https://play.google.com/store/apps/details?id=" + "com.example.pianogame");
                Share.setType("text/plain");
                startActivity(Share);
            }
        });

        tombol_rate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openUrl("https://play.google.com/store/apps/details?id=" + "com.example.pianogame");
            }
        });

        tombol_play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The next screen is started first, and the interstitial is requested right after,
                // within the same click.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                showInterstitial();
            }
        });
    }

    /**
     * Declared here but set in onCreate; the listener in loadAdMobNativeTemplate reads it.
     */
    private CardView cardView;

    @Override
    protected void onDestroy() {
        // Releases the Audience Network interstitial, and the native ad when loadFacebookNativeAd
        // created one.
        interstitialAd.destroy();
        if (nativeAd != null) nativeAd.destroy();
        super.onDestroy();
    }

    /**
     * Needs an installed app that handles the view intent, or startActivity throws
     * ActivityNotFoundException.
     */
    void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

}
