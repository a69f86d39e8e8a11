/*
 * Opens notes.db at version 1 and creates student_table when the file is first made. Every column
 * except the autoincrement ID is TEXT, so formatting choices such as a colour index are stored as
 * strings.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The notes table, student_table, with each note's text, formatting codes and image path. */
public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "notes.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE student_table (ID INTEGER PRIMARY KEY AUTOINCREMENT, TITLE TEXT, DES TEXT, GRAVITY TEXT, STYLE TEXT, COLOR TEXT, FONT TEXT, LOCK TEXT, PATH TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
