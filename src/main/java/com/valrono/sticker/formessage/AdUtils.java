/*
 * Starts loading a banner ad on the given view with a default, unconfigured AdRequest.
 */
package com.valrono.sticker.formessage;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdUtils {

    public static void Pubg_load_Banner_Ads(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
