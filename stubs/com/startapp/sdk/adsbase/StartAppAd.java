// Stand-in for the StartApp SDK: serves no ad.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd(AdMode adMode) {
    }

    /** Shows nothing: tells the listener adNotDisplayed on the main thread. */
    public boolean showAd(AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.adNotDisplayed(this));
        return false;
    }

    /** Shows nothing. */
    public static void showAd(Context context) {
    }

    public enum AdMode {
        OFFERWALL
    }
}
