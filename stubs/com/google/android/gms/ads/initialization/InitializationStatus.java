// Stand-in for Google Mobile Ads (legacy 19.x API): serves no ad.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
