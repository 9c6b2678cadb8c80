/*
 * Static initialize starts the Audience Network SDK for the given context with a new instance as
 * listener, and onInitialized logs the SDK's result message under a fixed tag.
 */
package com.android.pianogame;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class FacebookAdsInitializer implements AudienceNetworkAds.InitListener {

    public static void initialize(Context ct) {
        AudienceNetworkAds
                .buildInitSettings(ct)
                .withInitListener(new FacebookAdsInitializer())
                .initialize();
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        Log.d("FBAudienceNetwork", initResult.getMessage());
    }

}
