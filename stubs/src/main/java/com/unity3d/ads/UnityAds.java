package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for the Unity Ads SDK, which is not served here: no ad is ever ready, so show shows
 * nothing and no listener is ever called.
 */
public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR, SHOW_ERROR }

    public static void addListener(IUnityAdsListener listener) {
    }

    public static void removeListener(IUnityAdsListener listener) {
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}
