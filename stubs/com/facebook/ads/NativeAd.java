// Stand-in for Facebook Audience Network: serves no ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public final class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /** Ends as "no fill": onError on the main thread. */
    public void loadAd(NativeLoadAdConfig config) {
        // Always fails and never calls onAdLoaded; the real ad requests one.
        new Handler(Looper.getMainLooper()).post(() -> config.adListener.onError(this, new AdError()));
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void unregisterView() {
    }

    public void destroy() {
    }

    public float getAspectRatio() {
        return 0f;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    /**
     * Empty here; the real method registers views for clicks and impressions.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView,
            List<View> clickableViews) {
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
    }
}
