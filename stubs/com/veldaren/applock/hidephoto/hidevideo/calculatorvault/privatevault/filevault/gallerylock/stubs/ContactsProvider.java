// Stand-in for the phone's contacts provider, which Robolectric lacks: one in-memory table of
// phone rows (display_name, data1 = number) that callers insert, each row its own contact
// (contact_id), served for the picked row's URI (com.android.contacts/data/phones/ID) and deleted
// by contact through raw_contacts. The start and the tests register it under com.android.contacts.
// Named in the README.
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class ContactsProvider extends ContentProvider {
    public SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT, data1 TEXT, contact_id INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (uri.getLastPathSegment().matches("\\d+")) {
            return database.query("phones", projection, "_id = ?", new String[]{uri.getLastPathSegment()}, null, null, sortOrder);
        }
        return database.query("phones", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = database.insert("phones", null, values);
        ContentValues contact = new ContentValues();
        contact.put("contact_id", id);
        database.update("phones", contact, "_id = ?", new String[]{String.valueOf(id)});
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Every URI deletes from the one phones table, unlike the real contacts provider, which
        // acts on the table its URI names.
        return database.delete("phones", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return database.update("phones", values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
