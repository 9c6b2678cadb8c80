// Stand-in for Facebook Audience Network: serves no ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static final class InitSettingsBuilder {
        private InitListener initListener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            initListener = listener;
            return this;
        }

        /** Reports completion on the main thread. */
        public void initialize() {
            // Always gives a fixed message; the real SDK's result depends on its initialization.
            new Handler(Looper.getMainLooper()).post(() ->
                    initListener.onInitialized(() -> "Audience Network stand-in: initialized, serves no ad"));
        }
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        String getMessage();
    }
}
