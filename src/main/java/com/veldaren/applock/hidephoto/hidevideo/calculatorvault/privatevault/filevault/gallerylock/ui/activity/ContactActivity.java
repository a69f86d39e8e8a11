/*
 * Keeps a private contact list. The pick button opens the system phone picker, and the chosen name
 * and number are written through ContactDbHelper. On a successful insert, the list reloads and the
 * contact's raw entries are deleted from the device. loadContacts reads every history_table row
 * into ContactItem objects, toggles between the RecyclerView and the empty-state layout, and
 * attaches a new ContactAdapter. onCreate sets dbHelper, recyclerView and noFoundLayout before its
 * first loadContacts call, which depends on them.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.R;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.ContactAdapter;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.ContactDbHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.AdsHelper;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view.ContactItem;

import java.util.ArrayList;
import java.util.Objects;

public class ContactActivity extends AppCompatActivity {
    /**
     * Rows currently shown by the adapter, replaced wholesale on each load.
     */
    public  ArrayList<ContactItem> contacts = new ArrayList<>();
    public ContactDbHelper dbHelper;
    public RecyclerView recyclerView;
    public ImageView pickButton,backButton;
    public LinearLayout noFoundLayout;
    /**
     * Builds a new list from the database instead of appending, so repeated calls do not duplicate
     * rows. A read error is printed, and any rows read before it are still shown.
     */
    public void loadContacts() {
        if (this.contacts.size() != 0) {
            this.contacts.clear();
        }
        SQLiteOpenHelper sQLiteOpenHelper = this.dbHelper;
        Objects.requireNonNull(sQLiteOpenHelper);
        ArrayList<ContactItem> arrayList = new ArrayList<>();
        try {
            SQLiteDatabase readableDatabase = sQLiteOpenHelper.getReadableDatabase();
            Cursor rawQuery = readableDatabase.rawQuery("select * from history_table", null);
            if (rawQuery == null || !rawQuery.moveToFirst()) {
                rawQuery.close();
                readableDatabase.close();
            } else {
                do {
                    // Columns are looked up by the names NAME, NUMBER and ID and passed to
                    // ContactItem in that order.
                    ContactItem contactItem = new ContactItem(rawQuery.getString(rawQuery.getColumnIndex("NAME")), rawQuery.getString(rawQuery.getColumnIndex("NUMBER")), rawQuery.getString(rawQuery.getColumnIndex("ID")));
                    arrayList.add(contactItem);
                } while (rawQuery.moveToNext());
                rawQuery.close();
                readableDatabase.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-empty list shows the RecyclerView; an empty one shows noFoundLayout instead.
        this.contacts = arrayList;
        if (arrayList.size() > 0) {
            this.noFoundLayout.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        } else {
            this.noFoundLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        }
        ContactAdapter contactAdapter = new ContactAdapter(this, contacts);
        this.recyclerView.setAdapter(contactAdapter);
        // The adapter receives an anonymous listener that overrides no methods.
        contactAdapter.listener= new ContactAdapter.ContactAdapterListener() {
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. Request code 7 is the picker started from pickButton.
        if (resultCode == -1) {
            if (requestCode == 7) {
                Cursor query = null;
                try {
                    Uri data2 = data.getData();
                    query = getContentResolver().query(data2, null, null, null, null);
                    query.moveToFirst();
                    // For rows of the phone data URI, "data1" holds the number and "display_name"
                    // the name, and "contact_id" links back to the aggregate contact.
                    int columnIndex = query.getColumnIndex("data1");
                    int columnIndex2 = query.getColumnIndex("display_name");
                    String string3 = query.getString(columnIndex);
                    String string4 = query.getString(columnIndex2);
                    String contactId = query.getString(query.getColumnIndex("contact_id"));
                    // once stored in the app database, the list shows it and the contact is
                    // removed from the phone
                    if (this.dbHelper.insertContact(string4, string3)) {
                        loadContacts();
                        // Runs only after the insert reports success, and matches every raw
                        // contact with that contact_id.
                        getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI, "contact_id=?", new String[]{contactId});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The cursor is closed in finally even when an earlier step throws.
                    if (query != null) query.close();
                }
            }
        } else {
            Log.e("MainActivity", "Failed to pick contact");
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_act);

        LinearLayout linearLayout = findViewById(R.id.banner_ads_layout);
        AdsHelper.showBanner(linearLayout,ContactActivity.this);
        dbHelper = new ContactDbHelper(ContactActivity.this);
        recyclerView = findViewById(R.id.contect_recycle);
        pickButton = findViewById(R.id.pick);
        noFoundLayout = findViewById(R.id.no_found_layout);
        // Orientation 1 is vertical, and false keeps the normal item order.
        LinearLayoutManager llm = new LinearLayoutManager(this, 1, false);
        this.recyclerView.setLayoutManager(llm);
        loadContacts();
        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Limiting the picker to phone-number rows means the returned URI points at a
                // single phone data row carrying data1.
                Intent in = new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityForResult(in, 7);
            }
        });
        backButton = findViewById(R.id.back_button);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

}
