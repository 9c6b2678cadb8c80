package com.android.pianogame;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.pianogame.databinding.ActivityMainBinding;
import com.android.pianogame.databinding.PopupConsentBinding;
import com.android.pianogame.databinding.PopupQuitBinding;
import com.android.pianogame.fragment.AdFragment;
import com.android.pianogame.fragment.GameFragment;
import com.android.pianogame.fragment.HomeFragment;
import com.android.pianogame.model.Config;
import com.android.pianogame.support.PopupView;
import com.bumiputera.cocomelonpiano.R;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Hosts all fragments in one container, counts navigations to pace interstitials, and shows the
 * consent and quit popups in one shared PopupView.
 */
public class MainActivity extends BaseAdActivity implements AdFragment.FragmentNavigator
{
	private int clickCount;
	private ActivityMainBinding binding;
	private FragmentManager fragmentManager;
	public Config config;

	public void shareApp(String text)
	{
		Intent intent = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
		StringBuilder sb = new StringBuilder();
		// The caller's text is prepended with no separator, so it must carry its own trailing
		// space or newline.
		sb.append(text);
		sb.append("Get ");
		sb.append(getString(R.string.app_name));
		sb.append(" on Google Play! https://play.google.com/store/apps/details?id=");
		sb.append(getPackageName());
		startActivity(Intent.createChooser(intent.putExtra("android.intent.extra.TEXT", sb.toString()), "Share"));
	}

	public void openStore(String target)
	{
		// Values containing "pub:" become a store search query, and anything else is treated as a
		// package id. Each branch tries the market scheme first and falls back to the web URL when
		// no activity handles it.
		if (target.contains("pub:"))
		{
			try
			{
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=" + target));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				return;
			}
			catch (ActivityNotFoundException unused)
			{
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=" + target));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
		else
		{
			try
			{
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + target));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				return;
			}
			catch (ActivityNotFoundException unused)
			{
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + target));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
	}

	public void hideBannerAd()
	{
		// Only delegates to hideAdView on the ad container.
		hideAdView(binding.adContainer);
	}

	public void loadBannerAd()
	{
		// Builds a banner in the ad container using com.google.android.gms.ads.AdSize.SMART_BANNER.
		createBannerAd(com.google.android.gms.ads.AdSize.SMART_BANNER, binding.adContainer);
	}

	public void onGameStarted()
	{
		hideBannerAd();
	}

	public void onGameOver()
	{
		loadBannerAd();
	}

	public void onResultShown()
	{
		showInterstitial();
	}

	public void showMoreApps()
	{
		openStore("pub:" + config.dev);
	}

	public void showConsentPopup()
	{
		PopupView popup = binding.popupView;
		popup.inflate(R.layout.popup_consent, new PopupView.PopupCallback<PopupConsentBinding>() {
			@Override
			public void onShow(final PopupView popupView, final PopupConsentBinding consentBinding) {
				consentBinding.appIcon.setImageDrawable(MainActivity.this.getResources().getDrawable(MainActivity.this.getApplicationInfo().icon));
				// Close button visibility depends on whether the consent status equals 0.
				consentBinding.closeButton.setVisibility(MainActivity.this.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN ? View.GONE : View.VISIBLE);
				consentBinding.closeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View view) {
						popupView.hide();
					}
				});
				consentBinding.acceptButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View view) {
						MainActivity.this.binding.popupView.hide();
						MainActivity.this.initAds();
						MainActivity.this.loadBannerAd();
					}
				});
				consentBinding.declineButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View view) {
						// Declining resets consent, deletes the stored "config" preference, and
						// leaves through the base back handling, skipping this class's quit popup.
						MainActivity.this.consentInformation.reset();
						App.remove("config");
						MainActivity.super.onBackPressed();
					}
				});
				consentBinding.privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View view) {
						MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MainActivity.this.getString(R.string.privacy_polpp))));
					}
				});
			}
		});
		popup.display();
	}

	/**
	 * Every popup reuses binding.popupView, so inflating here replaces whatever content it held.
	 */
	public <B> PopupView showPopup(final int layoutId, final PopupView.PopupCallback<B> popupCallback) {
		final PopupView popup = binding.popupView;
		popup.inflate(layoutId, popupCallback);
		popup.display();
		return binding.popupView;
	}
	
	@Override
	public void navigate(Class<? extends Fragment> cls, boolean addToBackStack, Bundle bundle)
	{
		try
		{
			Fragment fragment = cls.newInstance();
			if (bundle == null)
				bundle = new Bundle();
			fragment.setArguments(bundle);
			androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.replace(binding.fragmentContainer.getId(), fragment);
			// Only back-stack navigations get the transition and a back-stack entry.
			if (addToBackStack)
			{
				transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				transaction.addToBackStack(null);
			}
			transaction.commit();
			incrementShowCounter();
			// clickCount starts at 0, so the flag is true on counts 2, 5, 8, which are the 3rd,
			// 6th, and 9th navigations. The initial home navigation from onCreate counts as the
			// first.
			showInterstitialIf(this.clickCount % 3 == 2);
			Log.d("Adse", "Clicked");
			this.clickCount++;
		}
		catch (InstantiationException e)
		{
			// The fragment class needs an accessible no-arg constructor. If it lacks one, the
			// navigation only logs a stack trace.
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Back does nothing at all while a GameFragment fills the container.
		if (!(fragmentManager.findFragmentById(binding.fragmentContainer.getId()) instanceof GameFragment)) {
			// Order matters. The back stack pops first. The quit popup opens only at the root with
			// no popup showing. A visible popup closes on back only if it is dismissible on tap.
			if (fragmentManager.getBackStackEntryCount() > 0) {
				super.onBackPressed();
			}
			else if (!binding.popupView.hasContent()) {
				final PopupView popup = binding.popupView;
				popup.inflate(R.layout.popup_quit, new PopupView.PopupCallback<PopupQuitBinding>() {
					@Override
					public void onHide() {
						MainActivity.this.loadBannerAd();
					}
					
					@Override
					public void onShow(final PopupView popupView, final PopupQuitBinding quitBinding) {
						// cps is read as [0] store target, [1] title, [2] image URL, so it needs
						// at least three entries.
						if (MainActivity.this.config != null && MainActivity.this.config.cps != null) {
							quitBinding.promoTitle.setText(MainActivity.this.config.cps[1]);
							com.bumptech.glide.Glide.with(MainActivity.this).load(MainActivity.this.config.cps[2]).into(quitBinding.promoImage);
							quitBinding.promoButton.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(final View view) {
									MainActivity.this.openStore(MainActivity.this.config.cps[0]);
								}
							});
						}
						else {
							quitBinding.promoContainer.setVisibility(View.GONE);
						}
						quitBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(final View view) {
								popupView.hide();
							}
						});
						quitBinding.quitButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(final View view) {
								// Calls the base back handling directly, so the quit popup is not
								// shown again.
								MainActivity.super.onBackPressed();
							}
						});
						MainActivity.this.hideBannerAd();
					}
				});
				popup.setDismissOnTap(true);
				popup.display();
			}
			else if (binding.popupView.getDismissOnTap()) {
				binding.popupView.hide();
			}
		}
	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		setTheme(R.style.AppTheme);
		super.onCreate(bundle);
		binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_main);
		fragmentManager = getSupportFragmentManager();
		consentInformation = UserMessagingPlatform.getConsentInformation(this);
		// Runs only on first creation. After recreation, the fragment manager restores the
		// existing fragment and the navigation count starts from 0.
		if (bundle == null)
		{
			navigate(HomeFragment.class, false, null);
		}
	}
}
