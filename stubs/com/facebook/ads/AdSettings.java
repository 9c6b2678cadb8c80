// Stand-in for Facebook Audience Network: serves no ad.
package com.facebook.ads;

public final class AdSettings {
    private AdSettings() {
    }

    public static void setTestMode(boolean testMode) {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }

    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE
    }
}
