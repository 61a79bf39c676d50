/*
 * Shows the first sticker pack the app's content provider lists, and lets the user send it to
 * WhatsApp or open its details. onCreate queries the provider's metadata URI, copies the pack's
 * fields out, closes the cursor, and loads the tray image through the stickers_asset URI. Two
 * click listeners capture those values. One sends the pack identifier, authority and name in
 * WhatsApp's enable-pack intent. The other passes the tray URI and the contact fields to
 * Pack_Infomation_Activity.
 */
package com.valrono.sticker.formessage.activitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrono.sticker.formessage.R;
import com.valrono.sticker.formessage.StickerContentProvider;

import java.io.IOException;
import java.io.InputStream;

public class Set_Sticker_To_Whtspp_Activity extends BaseActivity {
    /**
     * Request code sent with the WhatsApp intent, so its result can be told apart from other
     * requests.
     */
    private static final int ADD_PACK = 200;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_set_sticker_to_whtspp);

        // The app ships one pack: the first row of the provider's metadata.
        Uri providerUri = new Uri.Builder().scheme("content").authority(StickerContentProvider.AUTHORITY).build();
        Cursor cursor = getContentResolver().query(Uri.withAppendedPath(providerUri, "metadata"), null, null, null, null);
        // Only the first row is read, so the metadata cursor must hold at least one pack. The
        // fields are copied into locals so the cursor can be closed right after.
        cursor.moveToFirst();
        final String identifier = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_identifier"));
        final String name = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_name"));
        String publisher = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_publisher"));
        String trayFile = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_icon"));
        final String website = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_publisher_website"));
        final String email = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_publisher_email"));
        final String privacyPolicy = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_privacy_policy"));
        cursor.close();
        final Uri trayUri = providerUri.buildUpon().appendPath("stickers_asset").appendPath(identifier).appendPath(trayFile).build();

        // try-with-resources closes the stream after decoding. If opening or closing fails, the
        // error is logged and the image view keeps whatever the layout gave it.
        try (InputStream tray = getContentResolver().openInputStream(trayUri)) {
            ((ImageView) findViewById(R.id.tray_image)).setImageDrawable(new BitmapDrawable(getResources(), tray));
        } catch (IOException e) {
            Log.e("Set_Sticker_To_Whtspp", "could not read the tray image: " + trayUri, e);
        }
        ((TextView) findViewById(R.id.pack_name)).setText(name);
        ((TextView) findViewById(R.id.pack_publisher)).setText(publisher);

        findViewById(R.id.add_to_whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id and authority tell the receiving app which provider and pack to read, so
                // they must match what StickerContentProvider serves.
                Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                intent.putExtra("sticker_pack_id", identifier);
                intent.putExtra("sticker_pack_authority", StickerContentProvider.AUTHORITY);
                intent.putExtra("sticker_pack_name", name);
                try {
                    startActivityForResult(intent, ADD_PACK);
                } catch (ActivityNotFoundException unused) {
                    // Thrown when no installed app handles the action; the toast reports WhatsApp
                    // as not installed.
                    Toast.makeText(Set_Sticker_To_Whtspp_Activity.this, R.string.whatsapp_not_installed, Toast.LENGTH_LONG).show();
                }
            }
        });
        findViewById(R.id.pack_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tray URI goes over as a string. website, email and privacyPolicy are empty
                // strings when contents.json leaves them out.
                Intent intent = new Intent(Set_Sticker_To_Whtspp_Activity.this, Pack_Infomation_Activity.class);
                intent.putExtra("sticker_pack_tray_icon", trayUri.toString());
                intent.putExtra("sticker_pack_website", website);
                intent.putExtra("sticker_pack_email", email);
                intent.putExtra("sticker_pack_privacy_policy", privacyPolicy);
                startActivity(intent);
            }
        });
    }
}
