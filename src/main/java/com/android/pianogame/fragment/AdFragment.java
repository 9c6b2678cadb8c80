package com.android.pianogame.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.pianogame.AdConfig;
import com.android.pianogame.MainActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.h;

public abstract class AdFragment extends Fragment {
    protected FragmentNavigator navigator;
    protected MainActivity activity;

    @Override
    public void a0(Context context) {
        super.a0(context);
        // A host context without FragmentNavigator fails here with a RuntimeException, not later
        // at the first navigate call.
        if (context instanceof FragmentNavigator) {
            navigator = (FragmentNavigator) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FragmentNavigator");
        }

        activity = (MainActivity) m();
    }

    @Override
    public void l0() {
        super.l0();
        navigator = null;
    }

    /**
     * view must be a ViewGroup. The banner is returned before it has a parent, because it is only
     * attached from the V callback.
     */
    public h createAdMobBanner(f adSize, View view) {
        final h bannerView = new h(activity);
        bannerView.setAdUnitId(AdConfig.admobBannerId);
        bannerView.setAdSize(adSize);
        bannerView.b(new com.google.android.gms.ads.e.a_2().d());
        // The banner is added to the container only once an ad has loaded.
        bannerView.setAdListener(new com.google.android.gms.ads.c_2() {
            @Override
            public void F(int errorCode) {
            }

            @Override
            public void V() {
                ((ViewGroup) view).addView(bannerView);
            }
        });

        return bannerView;
    }

    /**
     * Unlike the AdMob banner, this one is attached to view at once, before loadAd; view must be a
     * ViewGroup.
     */
    public AdView createFacebookBanner(AdSize adSize, View view) {
        AdView adView = new AdView(activity, AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        ((ViewGroup) view).addView(adView);
        adView.loadAd();
        return adView;
    }

    public interface FragmentNavigator {
        void navigate(Class<? extends Fragment> fragment, boolean addBackStack, Bundle bundle);
    }
}
