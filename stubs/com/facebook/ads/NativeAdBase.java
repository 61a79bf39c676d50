// Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that is not rebuilt here:
// holds the media cache flag that NativeAdsManager.loadAds takes.
package com.facebook.ads;

public abstract class NativeAdBase {
    public enum MediaCacheFlag {
        NONE, ALL
    }
}
