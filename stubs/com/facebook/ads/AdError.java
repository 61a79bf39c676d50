// Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that is not rebuilt here:
// the error handed to NativeAdsManager.Listener.onAdError.
package com.facebook.ads;

public class AdError {
}
