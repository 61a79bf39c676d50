/*
 * Builds the app's home screen, which shows ads, links and a swipe control that opens the
 * sticker-setting screen. A NativeAdsManager requests native ads and, once they load, a horizontal
 * NativeAdScrollView holding them is added to the layout; a banner ad is loaded separately through
 * AdUtils. The rate-us row opens this app's store listing, falling back to the web listing when no
 * store app is installed. Back needs two presses within two seconds: backPressedOnce is set on the
 * first press and cleared later by a delayed Handler post.
 */
package com.valrono.sticker.formessage.activitys;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ebanx.swipebtn.OnActiveListener;
import com.ebanx.swipebtn.OnStateChangeListener;
import com.ebanx.swipebtn.SwipeButton;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.valrono.sticker.formessage.AdUtils;
import com.valrono.sticker.formessage.R;

public class Home_Screen_Activity extends AppCompatActivity {
    private NativeAdsManager adsManager;
    private NativeAdScrollView adScrollView;
    boolean backPressedOnce = false;
    Context context;
    ImageView bannerImage;
    LinearLayout privacyLayout;
    LinearLayout rateUsLayout;

    @Override
    protected void onCreate(Bundle options) {
        super.onCreate(options);
        setContentView(R.layout.activity_home_screen);
        this.context = this;
        // Asks for up to 5 native ads for this placement; nothing appears on screen until the
        // listener below reports success.
        this.adsManager = new NativeAdsManager(this, "YOUR_NATIVE_AD_PLACEMENT_ID", 5);
        this.adsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                // The scroll view is created only after the ads have loaded, because it is built
                // from the manager's loaded ads, and it is then appended to hscrollContainer.
                Home_Screen_Activity.this.adScrollView = new NativeAdScrollView(Home_Screen_Activity.this, Home_Screen_Activity.this.adsManager, NativeAdView.Type.HEIGHT_300);
                ((LinearLayout) Home_Screen_Activity.this.findViewById(R.id.hscrollContainer)).addView(Home_Screen_Activity.this.adScrollView);
            }

            @Override
            public void onAdError(AdError adError) {
            }
        });
        // ALL asks the SDK to cache every media asset of the ads before onAdsLoaded is called.
        this.adsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
        this.bannerImage = findViewById(R.id.img_banner);
        this.bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(Home_Screen_Activity.this.getApplicationContext(), "set your more app url here", Toast.LENGTH_SHORT).show();
            }
        });
        this.privacyLayout = findViewById(R.id.llprivacy);
        this.privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(Home_Screen_Activity.this.getApplicationContext(), "set your privacy url here", Toast.LENGTH_SHORT).show();
            }
        });
        this.rateUsLayout = findViewById(R.id.rateus);
        this.rateUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("market://details?id=" + Home_Screen_Activity.this.context.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_DOCUMENT together with MULTIPLE_TASK opens the store in its own task, and
                // NO_HISTORY keeps it from staying in the history once the user leaves it.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    Home_Screen_Activity.this.startActivity(goToMarket);
                } catch (ActivityNotFoundException unused) {
                    Home_Screen_Activity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Home_Screen_Activity.this.context.getPackageName())));
                }
            }
        });
        AdUtils.Pubg_load_Banner_Ads(findViewById(R.id.adView));
        // Declared final so that the state-change listener below can refer to it.
        final SwipeButton swipeButton = findViewById(R.id.swipe_start);
        swipeButton.setActivated(true);
        swipeButton.setOnActiveListener(new OnActiveListener() {
            @Override
            public void onActive() {
                // Runs once the user has swiped the button to its active state.
                Home_Screen_Activity.this.startActivity(new Intent(Home_Screen_Activity.this, Set_Sticker_To_Whtspp_Activity.class));
            }
        });
        swipeButton.setActivated(false);
        swipeButton.setOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onStateChange(boolean active) {
                // Sets the same background on every state change, active or not.
                swipeButton.setButtonBackground(ContextCompat.getDrawable(Home_Screen_Activity.this, R.drawable.swapping_box));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A press while the flag is still set, meaning within 2000 ms of the first press, falls
        // through to the default back behaviour and leaves the screen.
        if (this.backPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // The Handler is created on the UI thread, so the reset runs on that same thread and never
        // races with onBackPressed over the flag.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Home_Screen_Activity.this.backPressedOnce = false;
            }
        }, 2000);
    }
}
