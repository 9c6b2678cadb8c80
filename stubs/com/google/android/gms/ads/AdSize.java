// Stand-in for Google Mobile Ads (legacy 19.x API): serves no ad.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
