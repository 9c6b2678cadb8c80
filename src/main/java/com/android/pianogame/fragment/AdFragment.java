/*
 * Base class for the game's fragments that need the host activity and banner ads. onAttach
 * requires the context to implement FragmentNavigator and throws a RuntimeException otherwise,
 * then keeps it as navigator along with the activity cast to MainActivity. onDetach clears
 * navigator but keeps activity. The two banner helpers build an AdMob or Facebook banner with unit
 * ids from AdConfig and put it into a container view. Both construct with activity, so they work
 * only after onAttach has run.
 */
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

public abstract class AdFragment extends Fragment {
    protected FragmentNavigator navigator;
    protected MainActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentNavigator) {
            navigator = (FragmentNavigator) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FragmentNavigator");
        }

        // The cast throws ClassCastException if the host implements FragmentNavigator but is not a
        // MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigator = null;
    }

    /**
     * view must be a ViewGroup. The banner is returned before it has a parent, because it is only
     * attached from the onAdLoaded callback.
     */
    public com.google.android.gms.ads.AdView createAdMobBanner(com.google.android.gms.ads.AdSize adSize, View view) {
        final com.google.android.gms.ads.AdView bannerView = new com.google.android.gms.ads.AdView(activity);
        bannerView.setAdUnitId(AdConfig.admobBannerId);
        bannerView.setAdSize(adSize);
        bannerView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        // The banner is added to the container only once an ad has loaded.
        bannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
                // The parent check keeps a second onAdLoaded call from adding the same view again,
                // which ViewGroup.addView would reject with an IllegalStateException.
                if (bannerView.getParent() == null) {
                    ((ViewGroup) view).addView(bannerView);
                }
            }
        });

        return bannerView;
    }

    public AdView createFacebookBanner(AdSize adSize, View view) {
        // Unlike the AdMob banner, this one is attached to the container at once, before its ad
        // loads.
        AdView adView = new AdView(activity, AdConfig.fanBannerId, adSize);
        ((ViewGroup) view).addView(adView);
        adView.loadAd();
        return adView;
    }

    /**
     * Implemented by the host activity. HomeFragment calls it with the fragment class to show,
     * true for addBackStack, and a Bundle carrying the chosen song.
     */
    public interface FragmentNavigator {
        void navigate(Class<? extends Fragment> fragment, boolean addBackStack, Bundle bundle);
    }
}
