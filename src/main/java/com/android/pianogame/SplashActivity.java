package com.android.pianogame;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.bumiputera.cocomelonpiano.R;
import com.facebook.ads.AdSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Initializes the ad SDKs, optionally refreshes AdConfig from a remote JSON file, then opens
 * StartActivity after 3 s whether or not the fetch finished.
 */
public class SplashActivity extends androidx.appcompat.app.AppCompatActivity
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

	private ProgressDialog progressDialog;

	private void fetchRemoteConfig() {
		progressDialog = new ProgressDialog(SplashActivity.this);
		progressDialog.setMessage("Loading...");
		progressDialog.show();
		String url = AdConfig.remoteConfigUrl;
		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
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

								AdConfig.adSource = pengaturanBANNER;
								AdConfig.adMode = pengaturanINTERS;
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
								AdConfig.fanNativeId = fanBANNERNATIVE;

								Log.i(TAG, "startapp "+ stappid);
								Log.i(TAG, "BANNER -> "+ AdConfig.adSource);
							}

						} catch (JSONException e) {
							Log.e(TAG, "Error JSON "+  e);
							e.printStackTrace();
						}
					}
				},

				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Failures leave AdConfig at its current values. Only the dialog is
						// dismissed.
						progressDialog.dismiss();
						// Log the error whenever the request fails
						Log.e(TAG, "Error Volley "+ error);
					}
				});

		Volley.newRequestQueue(this).add(stringRequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
			}
		});

		FacebookAdsInitializer.initialize(this);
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
				// A fetch still running must not leave its dialog on the finished activity.
				if (progressDialog != null) progressDialog.dismiss();
				finish();
			}
		}.start();
	}
}
