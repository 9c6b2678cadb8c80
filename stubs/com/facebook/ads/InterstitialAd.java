// Stand-in for Facebook Audience Network: serves no ad.
package com.facebook.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void destroy() {
    }

    /** Shows nothing. */
    public boolean show() {
        return false;
    }
}
