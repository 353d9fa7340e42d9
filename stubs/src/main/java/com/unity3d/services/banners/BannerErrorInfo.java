package com.unity3d.services.banners;

/**
 * Stand-in for the Unity Ads banner error; the stand-in banner never fails.
 */
public class BannerErrorInfo {
}
