/*
 * Wraps Unity Ads: it initializes the SDK with a listener that records ready placements, loads a
 * 320x50 banner into a caller's layout, and shows a rewarded or plain video ad on demand, on every
 * fourth call, or before closing an activity. The static isAdsVisible flag is checked by every
 * init and show method; when it is false nothing loads and the back variant just finishes the
 * activity. A show call only does something after the SDK reports a placement ready.
 */
package com.pelronor.wallppro.aliwalutils;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.unity3d.services.core.misc.Utilities;

public class AliwalUtilityUnity {

    /**
     * The master switch read by each init and show method; false turns all ads off.
     */
    public static Boolean isAdsVisible = true;
    public static String unityGameID = "3905065";
    /**
     * Passed to UnityAds.initialize; true requests test ads from the SDK.
     */
    public static Boolean testMode = false;
    /**
     * Placement IDs used with BannerView, isReady and show; they must match the names
     * UnityAdslistener switches on.
     */
    public static String bannerAds = "banner";
    public static String videoAds = "video";
    public static String revordedVideo = "rewardedVideo";
    /**
     * These are set true by UnityAdslistener when the matching placement reports ready, and
     * nothing here resets them.
     */
    public static Boolean isBannerRedy = false;
    public static Boolean isVideoReady = false;
    public static Boolean isRewordedVideoReady = false;

    public static String myurldata = "";
    public static void initializeUnityAds(Activity activity) {
       if(isAdsVisible) {
           // Each call registers another UnityAdslistener instance.
           UnityAds.addListener(new UnityAdslistener());
           try {
               // Any exception from initialize is swallowed, and ads then stay unavailable.
               UnityAds.initialize(activity, unityGameID, testMode);
           }catch (Exception e){}
       }
       }
    /**
     * Returns the banner as soon as loading starts. Returns null when ads are off or construction
     * throws, so callers must check the result.
     */
    public static  BannerView showBannerAds(Activity activity, RelativeLayout bottomBannerView) {
        if(isAdsVisible) {
            try {
                BannerView bottomBanner = new BannerView(activity, bannerAds,
                        new UnityBannerSize(320, 50));
                bottomBanner.setListener(new BannerView.IListener() {
                    @Override
                    public void onBannerLoaded(BannerView bannerView) {
                        // The layout is cleared first, so a repeated load replaces the old banner
                        // instead of stacking a second one.
                        bottomBannerView.removeAllViews();
                        bottomBannerView.addView(bottomBanner);
                    }

                    @Override
                    public void onBannerClick(BannerView bannerView) {
                    }

                    @Override
                    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {

                    }

                    @Override
                    public void onBannerLeftApplication(BannerView bannerView) {

                    }
                });
                // Loading completes later through the listener above.
                bottomBanner.load();
                return bottomBanner;
            }catch (Exception e){
                return null;
            }
        }
        else
        {
            return null;
        }

    }
    /**
     * Ends the activity after an ad finishes or fails, or at once if no ad is ready. The rewarded
     * placement is tried before plain video. The listener is removed once it has ended the
     * activity, so it does not keep it.
     */
    public static void showVideosAdsonBack(Activity activity) {

        if(isAdsVisible) {
            // Kept in a local variable so the fallback branch can remove the same instance it
            // added.
            IUnityAdsListener listener = new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String s) {

                }

                @Override
                public void onUnityAdsStart(String s) {

                }
                @Override
                public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                    UnityAds.removeListener(this);
                    activity. finish();

                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                    UnityAds.removeListener(this);
                    activity. finish();

                }
            };
            UnityAds.addListener(listener);

            if(UnityAds.isReady(revordedVideo)) {
                UnityAds.show(activity,revordedVideo);
            }else if(UnityAds.isReady(videoAds)){
                UnityAds.show(activity,videoAds);
            }else{
                // No ad will run, so no callback will remove the listener; it is removed here
                // before finishing.
                UnityAds.removeListener(listener);
                activity. finish();
            }
        }
        else
        {
            activity. finish();
        }
    }

    /**
     * Shows an ad without waiting for it and without ending the activity, and does nothing when
     * neither placement is ready. Each call registers one more listener with empty callbacks.
     */
    public static void showVideosAds(Activity activity) {

        if(isAdsVisible) {
            UnityAds.addListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String s) {

                }

                @Override
                public void onUnityAdsStart(String s) {

                }
                @Override
                public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                }
            });

            if(UnityAds.isReady(revordedVideo)) {
                UnityAds.show(activity,revordedVideo);
            }else if(UnityAds.isReady(videoAds)){
                UnityAds.show(activity,videoAds);
            }
        }
    }

    /**
     * A static call counter, so it is shared by every caller of showSkipVideosAds.
     */
    public static int adscount = 0;
    public static void showSkipVideosAds(Activity activity) {

        if(isAdsVisible) {
            adscount++;
            // The count cycles 1, 2, 3, 4, 1: the fifth call resets it to 1, so an ad is tried on
            // calls 1, 5, 9 and so on. A call that finds no ready placement still uses up its
            // turn.
            if (adscount == 5) {
                adscount = 1;
            }

            if (adscount == 1) {
                UnityAds.addListener(new IUnityAdsListener() {
                    @Override
                    public void onUnityAdsReady(String s) {

                    }

                    @Override
                    public void onUnityAdsStart(String s) {

                    }

                    @Override
                    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {


                    }

                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                    }
                });

                if (UnityAds.isReady(revordedVideo)) {
                    UnityAds.show(activity, revordedVideo);
                } else if (UnityAds.isReady(videoAds)) {
                    UnityAds.show(activity, videoAds);
                }
            }
        }
    }

    /**
     * The listener added by initializeUnityAds. Only its ready callback does any work, setting the
     * flag for the named placement on the UI thread.
     */
    public static class UnityAdslistener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String s) {
            Utilities.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Mark the placement that became ready.
                    switch (s) {
                        // Any other placement name, including the zone cases below, changes no
                        // flag.
                        case "video":
                            isVideoReady = true;
                            break;
                        case "banner":
                            isBannerRedy = true;
                            break;
                        case "rewardedVideo":
                            isRewordedVideoReady = true;
                            break;
                        case "incentivizedZone":

                            break;
                        case "defaultZone":

                            break;
                        case "defaultVideoAndPictureZone":

                            break;
                        case "rewardedVideoZone":

                            break;
                    }
                }

            });
        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }



    /**
     * A banner listener whose callbacks are all empty; showBannerAds sets its own anonymous
     * listener instead of this one.
     */
    public static class UnityBannerListener implements BannerView.IListener {
        @Override
        public void onBannerLoaded(BannerView bannerView) {

        }

        @Override
        public void onBannerClick(BannerView bannerView) {

        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {

        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {

        }
    }


}
