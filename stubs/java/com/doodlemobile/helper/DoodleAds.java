/*
 * Stands for the ad helper library's DoodleAds, the ad service. No ad network is here: an
 * interstitial, a banner and a rewarded video are ready unless a test calls setAdsReady(false).
 * A shown video ends at once, watched to the end, through the listener given to onCreate.
 */
package com.doodlemobile.helper;

import android.app.Activity;
import android.util.Log;

public class DoodleAds {
    private static final String TAG = "DoodleAds";
    private static volatile boolean adsReady = true;
    private static VideoAdsListener videoAdsListener;

    public static void onCreate(Activity activity, VideoAdsListener listener) {
        videoAdsListener = listener;
    }

    /** A test's call: false leaves the service with no ad ready, true gives it one again. */
    public static void setAdsReady(boolean ready) {
        adsReady = ready;
    }

    public static boolean hasInterstitialAdsReady() {
        return adsReady;
    }

    public static void showBanner(boolean visible) {
        Log.i(TAG, visible ? "banner shown" : "banner hidden");
    }

    public static void showInterstitial() {
        if (adsReady)
            Log.i(TAG, "interstitial shown and closed");
    }

    public static boolean isVideoAdsReady() {
        return adsReady;
    }

    public static void showVideoAds() {
        if (!adsReady)
            return;
        Log.i(TAG, "video shown, watched to the end");
        videoAdsListener.onVideoAdsClosed(true);
    }

    public interface VideoAdsListener {
        void onVideoAdsClosed(boolean watched);
    }
}
