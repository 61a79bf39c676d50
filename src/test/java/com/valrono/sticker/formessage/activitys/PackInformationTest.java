/*
 * Checks Pack_Infomation_Activity under Robolectric by building it from an intent whose four
 * extras the open helper fills. Tray URIs point at pack 1's files in the app's sticker provider,
 * so the real asset files decide whether an icon loads. The tests cover icon sizing, a missing or
 * absent icon, the intent each row starts, and hiding rows whose extra is null or empty.
 */
package com.valrono.sticker.formessage.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.valrono.sticker.formessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PackInformationTest {
    /**
     * Prefix of the provider's stickers_asset form for pack 1; each test appends a file name.
     */
    private static final String ASSETS = "content://com.valrono.sticker.formessage.stickercontentprovider/stickers_asset/1/";

    /**
     * Builds and sets up the screen with the given extras. Any argument may be null, which
     * getStringExtra then returns as null.
     */
    private static Pack_Infomation_Activity open(String tray, String website, String email, String privacy) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pack_Infomation_Activity.class)
                .putExtra("sticker_pack_tray_icon", tray)
                .putExtra("sticker_pack_website", website)
                .putExtra("sticker_pack_email", email)
                .putExtra("sticker_pack_privacy_policy", privacy);
        return Robolectric.buildActivity(Pack_Infomation_Activity.class, intent).setup().get();
    }

    @Test
    public void trayIconIsShownAtEmailIconSize() {
        Pack_Infomation_Activity activity = open(ASSETS + "tray.png", "", "", "");
        Drawable email = activity.getDrawable(R.drawable.email_icon);
        Drawable tray = ((TextView) activity.findViewById(R.id.tray_icon)).getCompoundDrawables()[0];
        // The tray drawable's bounds must equal the email icon's intrinsic size, so the icons of
        // both rows line up.
        assertEquals(new Rect(0, 0, email.getIntrinsicWidth(), email.getIntrinsicHeight()), tray.getBounds());
    }

    @Test
    public void missingTrayIconIsLoggedAndScreenOpens() {
        // missing.png is absent from the assets, so opening it fails. The screen must log under
        // its class name as tag, show no left drawable and stay open.
        Pack_Infomation_Activity activity = open(ASSETS + "missing.png", "", "", "");
        assertNull(((TextView) activity.findViewById(R.id.tray_icon)).getCompoundDrawables()[0]);
        assertFalse(ShadowLog.getLogsForTag("Pack_Infomation_Activity").isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void screenOpensWithoutTrayIconExtra() {
        // A null tray extra must give no drawable and still leave the screen open.
        Pack_Infomation_Activity activity = open(null, "", "", "");
        assertNull(((TextView) activity.findViewById(R.id.tray_icon)).getCompoundDrawables()[0]);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rowsOpenWebsiteEmailChooserAndPrivacyPolicy() {
        Pack_Infomation_Activity activity = open(ASSETS + "tray.png", "https://example.com", "a@example.com", "https://example.com/p");
        activity.findViewById(R.id.view_webpage).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://example.com"), web.getData());

        activity.findViewById(R.id.send_email).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The email row wraps a mailto SENDTO intent in a chooser with this title.
        assertEquals("Send an email to", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, send.getAction());
        assertEquals("mailto", send.getScheme());
        // The address must appear both in the mailto data and in EXTRA_EMAIL.
        assertEquals("a@example.com", send.getData().getSchemeSpecificPart());
        assertArrayEquals(new String[]{"a@example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));

        activity.findViewById(R.id.privacy_policy).performClick();
        assertEquals(Uri.parse("https://example.com/p"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void rowsAreHiddenWithoutTheirExtras() {
        // Null and empty extras alike hide their rows: website and privacy are null here, and
        // email is empty.
        Pack_Infomation_Activity activity = open(ASSETS + "tray.png", null, "", null);
        assertEquals(View.GONE, activity.findViewById(R.id.view_webpage).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.send_email).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.privacy_policy).getVisibility());
    }
}
