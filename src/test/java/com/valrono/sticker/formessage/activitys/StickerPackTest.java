/*
 * Drives Set_Sticker_To_Whtspp_Activity and StickerContentProvider together under Robolectric,
 * using the test assets' contents.json. Its first pack has identifier 1, name Everyday Shapes and
 * three stickers. The tests check the screen's fields, the WhatsApp and info intents, and the
 * provider's query, file and error paths as a client would call them.
 */
package com.valrono.sticker.formessage.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrono.sticker.formessage.R;
import com.valrono.sticker.formessage.StickerContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class StickerPackTest {
    /**
     * Written out rather than taken from StickerContentProvider.AUTHORITY, so changing that
     * constant makes these tests fail.
     */
    private static final String AUTHORITY = "com.valrono.sticker.formessage.stickercontentprovider";
    /**
     * The tray URI the activity is expected to build from identifier 1 and tray.png.
     */
    private static final String TRAY = "content://" + AUTHORITY + "/stickers_asset/1/tray.png";
    private Set_Sticker_To_Whtspp_Activity activity;

    @Before
    public void open() {
        // No intent is passed, since the activity reads everything it shows from the provider.
        activity = Robolectric.buildActivity(Set_Sticker_To_Whtspp_Activity.class).setup().get();
    }

    @Test
    public void showsThePackFromTheProvider() {
        assertEquals("Everyday Shapes", ((TextView) activity.findViewById(R.id.pack_name)).getText().toString());
        assertEquals("Shape Studio", ((TextView) activity.findViewById(R.id.pack_publisher)).getText().toString());
        // A non-null drawable shows that tray.png was decoded through the provider.
        assertNotNull(((ImageView) activity.findViewById(R.id.tray_image)).getDrawable());
    }

    @Test
    public void addStartsWhatsAppIntentOrToastsWhenMissing() {
        activity.findViewById(R.id.add_to_whatsapp).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.getAction());
        // The id comes from the pack's identifier field, here 1.
        assertEquals("1", add.getStringExtra("sticker_pack_id"));
        assertEquals(AUTHORITY, add.getStringExtra("sticker_pack_authority"));
        assertEquals("Everyday Shapes", add.getStringExtra("sticker_pack_name"));

        // With activity checking on and no handler for the WhatsApp action, the same tap must
        // raise ActivityNotFoundException and show the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.add_to_whatsapp).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infoOpensInformationScreenWithTrayIcon() {
        activity.findViewById(R.id.pack_info).performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(Pack_Infomation_Activity.class.getName(), info.getComponent().getClassName());
        assertEquals(TRAY, info.getStringExtra("sticker_pack_tray_icon"));
        assertEquals("https://example.com", info.getStringExtra("sticker_pack_website"));
        assertEquals("stickers@example.com", info.getStringExtra("sticker_pack_email"));
        assertEquals("https://example.com/privacy", info.getStringExtra("sticker_pack_privacy_policy"));

        // The captured intent is fed to the info screen to check that the tray URI really loads
        // there.
        Pack_Infomation_Activity screen = Robolectric.buildActivity(Pack_Infomation_Activity.class, info).setup().get();
        assertNotNull(((TextView) screen.findViewById(R.id.tray_icon)).getCompoundDrawables()[0]);
    }

    @Test
    public void providerServesStickersAndTheirFilesAsWhatsAppAsks() throws Exception {
        ContentResolver resolver = activity.getContentResolver();
        Uri base = Uri.parse("content://" + AUTHORITY);
        try (Cursor pack = resolver.query(Uri.withAppendedPath(base, "metadata/1"), null, null, null, null)) {
            // metadata/1 keeps only the pack whose identifier is 1.
            assertEquals(1, pack.getCount());
            pack.moveToFirst();
            assertEquals("tray.png", pack.getString(pack.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        try (Cursor stickers = resolver.query(Uri.withAppendedPath(base, "stickers/1"), null, null, null, null)) {
            assertEquals(3, stickers.getCount());
            stickers.moveToFirst();
            // The first sticker's two emojis come back joined by a comma.
            assertEquals("😀,🎉", stickers.getString(stickers.getColumnIndexOrThrow("sticker_emoji")));
            do {
                String file = stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name"));
                // Each listed file must open through openAssetFile and yield at least one byte, so
                // any name in contents.json without a matching asset fails the test.
                try (InputStream in = resolver.openInputStream(Uri.withAppendedPath(base, "stickers_asset/1/" + file))) {
                    assertTrue(in.read() >= 0);
                }
            } while (stickers.moveToNext());
        }
        try {
            // An unknown path must reach the provider's IllegalArgumentException.
            resolver.query(Uri.withAppendedPath(base, "unknown"), null, null, null, null);
            fail("an unknown URI is refused");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // insert must fail because the provider is read-only.
            resolver.insert(Uri.withAppendedPath(base, "metadata"), new ContentValues());
            fail("the provider is read-only");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
