/*
 * Shows a sticker pack's details, all read from four string extras of the launching intent. The
 * tray icon URI, when given, is decoded and drawn at the left of a text view, at the size of the
 * e-mail icon. The website, e-mail and privacy rows are each hidden when their extra is null or
 * empty; otherwise a tap opens the URL or an e-mail chooser.
 */
package com.valrono.sticker.formessage.activitys;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.valrono.sticker.formessage.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class Pack_Infomation_Activity extends BaseActivity {


    /**
     * Context.getDrawable exists only from API 21, so older devices use the Resources method
     * instead.
     */
    private Drawable getDrawableCompat(int id) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getDrawable(id) : getResources().getDrawable(id);
    }


    private void sendEmail(String mailId) {
        // The address goes both into the mailto URI and into EXTRA_EMAIL, and the chooser shows
        // the prompt string as its title.
        Intent sendEmail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailId, null));
        sendEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{mailId});
        startActivity(Intent.createChooser(sendEmail, getResources().getString(R.string.info_send_email_to_prompt)));
    }

    private void openUrl(String url) {
        // ACTION_VIEW lets the system pick the app for the URL's scheme, for example a browser for
        // an http address.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pack_information);


        // Any of these may be null: a null tray URI skips the icon, and null or empty links hide
        // their rows below.
        String trayUrl = getIntent().getStringExtra("sticker_pack_tray_icon");
        String webUrl = getIntent().getStringExtra("sticker_pack_website");
        String mailId = getIntent().getStringExtra("sticker_pack_email");
        String privacy_Url = getIntent().getStringExtra("sticker_pack_privacy_policy");


        TextView trayIcon = findViewById(R.id.tray_icon);

        if (trayUrl != null) {
            // openInputStream throws FileNotFoundException when the URI cannot be opened, and
            // try-with-resources closes the stream on every path.
            try (InputStream trayStream = getContentResolver().openInputStream(Uri.parse(trayUrl))) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), trayStream);
                // size the tray icon like the e-mail icon
                Drawable emailIcon = getDrawableCompat(R.drawable.email_icon);
                // setCompoundDrawables draws using the bounds it is given, so they must be set
                // first; for example, a 24×24 e-mail icon gives the rectangle (0, 0, 24, 24).
                bitmapDrawable.setBounds(new Rect(0, 0, emailIcon.getIntrinsicWidth(), emailIcon.getIntrinsicHeight()));
                trayIcon.setCompoundDrawables(bitmapDrawable, null, null, null);
            } catch (FileNotFoundException unused) {
                Log.e("Pack_Infomation_Activity", "could not find the uri for the tray image:" + trayUrl);
            } catch (IOException unused) {
                // only closing the stream failed; the icon has already been read
            }
        }


        TextView view_webpage = findViewById(R.id.view_webpage);
        if (TextUtils.isEmpty(webUrl)) {
            view_webpage.setVisibility(View.GONE);
        } else {
            // The lambda can capture webUrl because the variable is effectively final.
            view_webpage.setOnClickListener(view -> openUrl(webUrl));
        }


        TextView send_email = findViewById(R.id.send_email);
        if (TextUtils.isEmpty(mailId)) {
            send_email.setVisibility(View.GONE);
        } else {
            // The address is only checked for being non-empty; its format is never checked before
            // the e-mail intent is built.
            send_email.setOnClickListener(view -> sendEmail(mailId));
        }

        TextView privacy_policy = findViewById(R.id.privacy_policy);
        if (TextUtils.isEmpty(privacy_Url)) {
            privacy_policy.setVisibility(View.GONE);
        } else {
            privacy_policy.setOnClickListener(view -> openUrl(privacy_Url));
        }
    }


}
