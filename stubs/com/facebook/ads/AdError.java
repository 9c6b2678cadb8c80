// Stand-in for Facebook Audience Network: serves no ad.
package com.facebook.ads;

public final class AdError {
    AdError() {
    }
}
