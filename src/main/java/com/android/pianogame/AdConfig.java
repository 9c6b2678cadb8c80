package com.android.pianogame;

/**
 * Ad settings. SplashActivity may overwrite them from the remote config at remoteConfigUrl. adSource picks the banner
 * network and adMode the interstitial one ("1" AdMob, "2" Audience Network, "3" StartApp); nativeAdMode the native ad.
 */
public class AdConfig {
    public static String remoteConfigUrl = "https://remote-config.example/test.json";
    public static String useRemoteConfig = "1";
    public static boolean testMode = true;

    public static String adSource = "1";
    public static String adMode = "1";
    public static String nativeAdMode = "1";
    public static String status = "";
    public static String link = "";

    public static String startAppId = "startapp-app-id";
    public static String appId = "app-id";
    public static String admobAppId = "admob-app-id";
    public static String admobInterstitialId = "admob-interstitial-id";
    public static String admobNativeId = "admob-native-id";
    public static String admobBannerId = "admob-banner-id";
    public static String fanInterstitialId = "fan-interstitial-id";
    public static String fanBannerId = "fan-banner-id";
    public static String fanNativeId = "fan-native-id";
}
