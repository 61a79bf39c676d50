package com.valrono.sticker.formessage.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ebanx.swipebtn.SwipeButton;
import com.facebook.ads.NativeAdScrollView;
import com.valrono.sticker.formessage.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private static final String PACKAGE = "com.valrono.sticker.formessage";
    private Home_Screen_Activity activity;

    @Before
    public void openFromLauncher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
        // setup runs create, start and resume. visible attaches the window so that views get the
        // sizes the swipe test needs.
        activity = Robolectric.buildActivity(Home_Screen_Activity.class, launch).setup().visible().get();
        // Runs posted work before any test looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensHomeScreen() {
        Intent launch = activity.getIntent();
        assertEquals(Home_Screen_Activity.class.getName(), launch.getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loadedNativeAdsAreAddedAndBannerAdIsLoaded() {
        ViewGroup container = activity.findViewById(R.id.hscrollContainer);
        // The ad row must be the container's only child, and the banner view must hold exactly one
        // child.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof NativeAdScrollView);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());
    }

    @Test
    public void bannerAndPrivacyTapsShowToasts() {
        activity.findViewById(R.id.img_banner).performClick();
        // These are the exact toast texts expected for the banner tap and the privacy tap.
        assertEquals("set your more app url here", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.llprivacy).performClick();
        assertEquals("set your privacy url here", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateUsOpensMarketOrElseStorePage() {
        activity.findViewById(R.id.rateus).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), market.getData());
        // Masking keeps only these three flags, so the check passes whatever other flags the
        // intent carries.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        assertEquals(flags, market.getFlags() & flags);

        Uri page = Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the web page gets a handler, a fake browser; the market URI has none.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
        // From here on, an intent with no matching activity makes startActivity throw
        // ActivityNotFoundException. The second tap must therefore fall back to the web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rateus).performClick();
        assertEquals(page, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void fullSwipeOpensStickerPackScreenAndShortSwipeDoesNothing() {
        SwipeButton swipe = activity.findViewById(R.id.swipe_start);
        // A drag to a third of the width stays under the half-width threshold, so no activity
        // starts.
        swipe(swipe, swipe.getWidth() / 3f);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Dragging from x=1 to width-1 moves width-2 pixels, which is over half the width for any
        // width above 4.
        swipe(swipe, swipe.getWidth() - 1);
        assertEquals(Set_Sticker_To_Whtspp_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Child 1 is the sliding button; child 0 is the label.
        View button = swipe.getChildAt(1);
        // After a full swipe, the activity must have set the swapping_box drawable as the button's
        // background.
        assertEquals(R.drawable.swapping_box, shadowOf(button.getBackground()).getCreatedFromResId());
    }

    /**
     * Sends down at x=1, then move and up at toX, all on the same y. The distance at the up event
     * decides activation.
     */
    private static void swipe(View view, float toX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Waiting the full 2000 ms lets the first press expire. The next press counts as a new
        // first press and only shows the toast again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // A press straight after the previous one falls within the window and finishes the
        // activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
