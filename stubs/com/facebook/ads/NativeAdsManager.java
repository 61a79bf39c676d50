// Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that is not rebuilt here:
// no server is asked; loadAds answers later on the main thread, as the SDK does, with onAdsLoaded.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    final int adsCount;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int adsCount) {
        this.adsCount = adsCount;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds(NativeAdBase.MediaCacheFlag mediaCacheFlag) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdsLoaded();
                }
            }
        });
    }
}
