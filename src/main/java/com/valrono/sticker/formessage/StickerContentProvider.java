package com.valrono.sticker.formessage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Serves the sticker packs of assets/contents.json, and their image files, to WhatsApp.
 */
public class StickerContentProvider extends ContentProvider {
    /**
     * Set_Sticker_To_Whtspp_Activity builds its URIs and the sticker_pack_authority extra from
     * this constant, so those always agree with the matcher below.
     */
    public static final String AUTHORITY = "com.valrono.sticker.formessage.stickercontentprovider";

    /**
     * These are the codes MATCHER returns. query accepts the first three, and openAssetFile
     * accepts only STICKERS_ASSET.
     */
    private static final int METADATA = 1;
    private static final int METADATA_SINGLE_PACK = 2;
    private static final int STICKERS = 3;
    private static final int STICKERS_ASSET = 4;

    /**
     * MatrixCursor.addRow maps values to columns by position, so this order must stay in step with
     * the row built in query.
     */
    private static final String[] PACK_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name",
            "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
            "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy",
            "sticker_pack_license_agreement", "image_data_version", "whatsapp_will_not_cache_stickers"};
    private static final String[] STICKER_COLUMNS = {"sticker_file_name", "sticker_emoji"};

    /**
     * The root matches nothing, so a URI not added below gives NO_MATCH and ends in an Unknown URI
     * error.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "metadata", METADATA);
        // The * matches exactly one path segment, the pack identifier, as in metadata/1. query
        // reads it back with getLastPathSegment.
        MATCHER.addURI(AUTHORITY, "metadata/*", METADATA_SINGLE_PACK);
        MATCHER.addURI(AUTHORITY, "stickers/*", STICKERS);
        // This form takes two segments, identifier then file name, as in
        // stickers_asset/1/tray.png. openAssetFile reads them by position.
        MATCHER.addURI(AUTHORITY, "stickers_asset/*/*", STICKERS_ASSET);
    }

    @Override
    public boolean onCreate() {
        // Nothing is loaded here; contents.json is read inside each query call.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        // STICKERS_ASSET is refused here because asset files are served through openAssetFile, not
        // as a cursor.
        if (match != METADATA && match != METADATA_SINGLE_PACK && match != STICKERS) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        try {
            JSONObject contents = readContents();
            JSONArray packs = contents.getJSONArray("sticker_packs");
            MatrixCursor cursor = new MatrixCursor(match == STICKERS ? STICKER_COLUMNS : PACK_COLUMNS);
            for (int i = 0; i < packs.length(); i++) {
                JSONObject pack = packs.getJSONObject(i);
                String identifier = pack.getString("identifier");
                // A whole-list metadata query keeps every pack. The other two kinds keep only
                // packs whose identifier equals the last URI segment. No match gives an empty
                // cursor. Duplicate identifiers each contribute, so stickers/1 with two packs
                // named 1 lists the stickers of both.
                if (match != METADATA && !identifier.equals(uri.getLastPathSegment())) {
                    continue;
                }
                if (match == STICKERS) {
                    addStickers(cursor, pack.getJSONArray("stickers"));
                } else {
                    // getString makes name, publisher and tray_image_file required, and a missing
                    // one ends the query with IllegalStateException. optString gives an empty
                    // string for any other absent field. The two store links come from the top
                    // level of contents.json, not from the pack. avoid_cache becomes 1 or 0.
                    cursor.addRow(new Object[]{identifier, pack.getString("name"), pack.getString("publisher"),
                            pack.getString("tray_image_file"), contents.optString("android_play_store_link"),
                            contents.optString("ios_app_store_link"), pack.optString("publisher_email"),
                            pack.optString("publisher_website"), pack.optString("privacy_policy_website"),
                            pack.optString("license_agreement_website"), pack.optString("image_data_version"),
                            pack.optBoolean("avoid_cache") ? 1 : 0});
                }
            }
            return cursor;
        } catch (IOException | JSONException e) {
            // query cannot declare checked exceptions, so a missing or malformed contents.json
            // reaches callers as IllegalStateException.
            throw new IllegalStateException("could not read contents.json", e);
        }
    }

    /**
     * Adds one row per sticker: its image_file, then its emojis joined by commas, so ["😀","🎉"]
     * becomes "😀,🎉". An empty emojis array gives an empty string, and a missing one throws
     * JSONException.
     */
    private static void addStickers(MatrixCursor cursor, JSONArray stickers) throws JSONException {
        for (int i = 0; i < stickers.length(); i++) {
            JSONObject sticker = stickers.getJSONObject(i);
            JSONArray emojis = sticker.getJSONArray("emojis");
            String[] emojiList = new String[emojis.length()];
            for (int j = 0; j < emojiList.length; j++) {
                emojiList[j] = emojis.getString(j);
            }
            cursor.addRow(new Object[]{sticker.getString("image_file"), TextUtils.join(",", emojiList)});
        }
    }

    /**
     * Reads the whole asset into memory and then parses it. try-with-resources closes the stream
     * even when parsing fails.
     */
    private JSONObject readContents() throws IOException, JSONException {
        try (InputStream in = getContext().getAssets().open("contents.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, which ends the loop. Each chunk of up to 4096
            // bytes is appended in order.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoding once, after all bytes are in, keeps a multi-byte character such as an emoji
            // from being split across two reads.
            return new JSONObject(out.toString("UTF-8"));
        }
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != STICKERS_ASSET) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        List<String> segments = uri.getPathSegments();
        try {
            // Segment 0 is stickers_asset, so stickers_asset/1/tray.png opens asset 1/tray.png.
            // The mode argument is not consulted. Any IOException is rethrown as
            // FileNotFoundException, the checked type this override may declare.
            return getContext().getAssets().openFd(segments.get(1) + "/" + segments.get(2));
        } catch (IOException e) {
            throw new FileNotFoundException("could not open " + uri + ": " + e.getMessage());
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case METADATA:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".metadata";
            case METADATA_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".metadata";
            case STICKERS:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".stickers";
            case STICKERS_ASSET:
                // Only the end of the file name decides: a name ending in .png gives image/png,
                // and any other name gives image/webp.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Insert, update and delete all throw, because the data comes only from assets.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
