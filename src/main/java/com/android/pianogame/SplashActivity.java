package com.android.pianogame;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import c.a.a.o;
import c.a.a.t;
import c.a.a.v.l;
import c.a.a.v.m;

import com.bumiputera.cocomelonpiano.R;
import com.facebook.ads.AdSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Initializes the ad SDKs, optionally refreshes AdConfig from a remote JSON file, then opens
 * StartActivity after 3 s whether or not the fetch finished.
 */
public class SplashActivity extends androidx.appcompat.app.c_2
{

	protected static final String TAG = SplashActivity.class.getSimpleName();
	private boolean isNetworkAvailable() {
		ConnectivityManager cm =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		Log.i(TAG, "connectivity ="+netInfo);
		// A null active network means no connection. Both connected and available must hold.
		return (netInfo != null && netInfo.isConnected() && netInfo.isAvailable());
	}

	private void fetchRemoteConfig() {
		final ProgressDialog progressDialog = new ProgressDialog(SplashActivity.this);
		progressDialog.setMessage("Loading...");
		progressDialog.show();
		String url = "https://remote-config.example/test.json";
		l stringRequest = new l(0, url,
				new o.b_2<String>() {
					@Override
					public void a(String response) {
						progressDialog.dismiss();

						try {
							JSONObject jsonObject = new JSONObject(response);
							JSONArray jsonArray = jsonObject.getJSONArray("Backup");

							// Every element overwrites the same AdConfig fields, so the last entry
							// in "Backup" wins. A missing key throws before that entry's
							// assignments, which leaves the values from earlier entries in place.
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonInner = jsonArray.getJSONObject(i);
								String pengaturanBANNER = jsonInner.getString("pengaturan_banner");
								String pengaturanINTERS = jsonInner.getString("pengaturan_inters");
								String stappid = jsonInner.getString("startappid");
								String appid = jsonInner.getString("appid");
								String admobappid = jsonInner.getString("admobappid");
								String interid = jsonInner.getString("interid");
								String nativeid = jsonInner.getString("nativeid");
								String banneradmob = jsonInner.getString("banneradmob");
								String fanINTERS = jsonInner.getString("fan_inter");
								String fanBANNERNATIVE = jsonInner.getString("fan_banner_native");
								String fanBANNER = jsonInner.getString("fan_banner");
								String status = jsonInner.getString("status");
								String link = jsonInner.getString("link");

								AdConfig.bannerSetting = pengaturanBANNER;
								AdConfig.interstitialSetting = pengaturanINTERS;
								AdConfig.status = status;
								AdConfig.link = link;
								AdConfig.startAppId = stappid;
								AdConfig.appId = appid;
								AdConfig.admobAppId = admobappid;
								AdConfig.admobInterstitialId = interid;
								AdConfig.admobNativeId = nativeid;
								AdConfig.admobBannerId = banneradmob;
								AdConfig.fanInterstitialId = fanINTERS;
								AdConfig.fanBannerId = fanBANNER;
								AdConfig.fanNativeBannerId = fanBANNERNATIVE;

								Log.i(TAG, "startapp "+ stappid);
								Log.i(TAG, "BANNER -> "+ AdConfig.bannerSetting);
							}

						} catch (JSONException e) {
							Log.e(TAG, "Error JSON "+  e);
							e.printStackTrace();
						}
					}
				},

				new o.a_2() {
					@Override
					public void a(t error) {
						// Failures leave AdConfig at its current values. Only the dialog is
						// dismissed.
						progressDialog.dismiss();
						// Log the error whenever the request fails
						Log.e(TAG, "Error Volley "+ error);
					}
				});

		m.a(this).a(stringRequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.google.android.gms.ads.o.b(this, new com.google.android.gms.ads.y.c_2() {
			@Override
			public void a(com.google.android.gms.ads.y.b_2 initializationStatus) {
			}
		});

		AdInitializer.init(this);
		// Reads AdConfig.testMode before the remote fetch, so remote values cannot change it.
		AdSettings.setTestMode(AdConfig.testMode);
		AdSettings.setIntegrationErrorMode(
				AdSettings.IntegrationErrorMode
						.INTEGRATION_ERROR_CRASH_DEBUG_MODE
		);

		setContentView(R.layout.activity_splash);
		if(isNetworkAvailable()){
			// Fetches only when online and useRemoteConfig is exactly "1". Otherwise AdConfig
			// keeps its built-in values.
			if(AdConfig.useRemoteConfig.equals("1")) {
				fetchRemoteConfig();
			}
		}
		// Does not wait for the fetch. A response after 3 s still updates AdConfig, but
		// StartActivity has already been launched.
		new CountDownTimer(3000L, 1000L)
		{
			@Override
			public void onTick(long millisUntilFinished){}
			@Override
			public void onFinish()
			{
				Intent intent = new Intent(getBaseContext(), StartActivity.class);
				startActivity(intent);
				finish();
			}
		}.start();
	}
}
