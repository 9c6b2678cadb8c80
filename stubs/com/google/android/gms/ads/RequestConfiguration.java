// Stand-in for Google Mobile Ads (legacy 19.x API): serves no ad.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    RequestConfiguration() {
    }

    public Builder toBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setMaxAdContentRating(String maxAdContentRating) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
