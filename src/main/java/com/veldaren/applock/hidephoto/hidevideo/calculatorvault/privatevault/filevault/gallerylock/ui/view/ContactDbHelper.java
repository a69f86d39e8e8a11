/*
 * Opens contacts.db at version 1 and, on first creation, makes history_table with an autoincrement
 * ID and text name and number. insertContact adds one row.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The private contacts, history_table. */
public class ContactDbHelper extends SQLiteOpenHelper {
    public ContactDbHelper(Context context) {
        super(context, "contacts.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history_table (ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, NUMBER TEXT)");
    }

    /**
     * If the version is raised above 1, this runs and leaves the table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Whether the row went in. */
    public boolean insertContact(String name, String number) {
        ContentValues values = new ContentValues();
        values.put("NAME", name);
        values.put("NUMBER", number);
        // SQLiteDatabase.insert returns -1 on failure, so false means no row went in. The first
        // call creates the database and runs onCreate.
        return getWritableDatabase().insert("history_table", null, values) != -1;
    }
}
