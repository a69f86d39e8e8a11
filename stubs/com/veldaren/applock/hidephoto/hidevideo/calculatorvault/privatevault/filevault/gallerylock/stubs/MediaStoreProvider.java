// Stand-in for the device's media index (MediaStore, authority "media"), which Robolectric lacks.
// It keeps the rows that callers insert in an in-memory SQLite table: the images, video and audio
// URIs see their own kind, the files URI sees every row. What a caller leaves out of a row is read
// off its _data path, as a device's media scanner does. Named in the README.
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {
    public static final List<String> KINDS = Arrays.asList("file", "images", "audio", "video");
    public SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                + " _display_name TEXT, datetaken INTEGER, date_modified INTEGER, date_added INTEGER,"
                + " bucket_display_name TEXT, bucket_id TEXT, duration INTEGER, mime_type TEXT, _size INTEGER, media_type INTEGER)");
        return true;
    }

    /** MediaStore's media_type of the URI's kind: 1 images, 2 audio, 3 video; 0 is every file. */
    public static int mediaType(Uri uri) {
        return Math.max(0, KINDS.indexOf(uri.getPathSegments().get(1)));
    }

    /** The caller's selection narrowed to the URI's kind (and row, for a row's URI), and its arguments. */
    public static Object[] where(Uri uri, String selection, String[] args) {
        List<String> values = new ArrayList<>(Arrays.asList(args == null ? new String[0] : args));
        if (uri.getPathSegments().size() == 4) {
            selection = (selection == null ? "" : "(" + selection + ") AND ") + "_id = ?";
            values.add(uri.getLastPathSegment());
        }
        if (mediaType(uri) == 0) {
            return new Object[]{selection, values.toArray(new String[0])};
        }
        values.add(String.valueOf(mediaType(uri)));
        String where = (selection == null ? "" : "(" + selection + ") AND ") + "media_type = ?";
        return new Object[]{where, values.toArray(new String[0])};
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        Object[] where = where(uri, selection, args);
        return database.query("files", projection, (String) where[0], (String[]) where[1], null, null, sortOrder);
    }

    /** The values a media scanner reads off the file at path; a scanned file of no media kind is 0. */
    public static ContentValues scan(String path) {
        File file = new File(path);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String mime = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        ContentValues scanned = new ContentValues();
        scanned.put("mime_type", mime);
        scanned.put("media_type", mime == null ? 0 : Arrays.asList("image", "audio", "video").indexOf(mime.substring(0, mime.indexOf('/'))) + 1);
        scanned.put("title", dot < 0 ? name : name.substring(0, dot));
        scanned.put("_display_name", name);
        scanned.put("bucket_display_name", file.getParentFile().getName());
        scanned.put("bucket_id", String.valueOf(file.getParent().toLowerCase(Locale.ROOT).hashCode()));
        scanned.put("date_modified", file.lastModified() / 1000);
        return scanned;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing here fills date_added, unlike MediaStore, which stamps it with the insert time.
        ContentValues row = values.containsKey("_data") ? scan(values.getAsString("_data")) : new ContentValues();
        row.putAll(values);
        if (mediaType(uri) != 0) {
            row.put("media_type", mediaType(uri));
        }
        return ContentUris.withAppendedId(uri, database.insert("files", null, row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        Object[] where = where(uri, selection, args);
        return database.delete("files", (String) where[0], (String[]) where[1]);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        Object[] where = where(uri, selection, args);
        return database.update("files", values, (String) where[0], (String[]) where[1]);
    }

    @Override
    public String getType(Uri uri) {
        // This stub gives no MIME type for any URI, unlike MediaStore, which gives an item URI's
        // row type.
        return null;
    }
}
