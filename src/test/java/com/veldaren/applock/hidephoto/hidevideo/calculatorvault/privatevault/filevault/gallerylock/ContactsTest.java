/*
 * Tests the contacts vault. Each test resets the test device, opens HomeActivity, clicks its
 * contacts button and builds ContactActivity from the intent that click queued. phoneContact adds
 * rows to the Phone table through the content resolver, and phoneBook counts the rows left. pick
 * drives the activity's pick button, checks that it asked for an ACTION_PICK on the Phone table,
 * and hands back the given result code with the contact's URI as data. Kept contacts are checked
 * in the activity's list, its adapter, its empty view and on a newly built ContactActivity.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.ContactActivity;
import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    ContactActivity contacts;

    @Before
    public void setUp() {
        TestDevice.reset();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.contacts_button).performClick();
        contacts = Robolectric.buildActivity(ContactActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** A contact of the phone's book. */
    static Uri phoneContact(String name, String number) {
        ContentValues row = new ContentValues();
        row.put("display_name", name);
        row.put("data1", number);
        return RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, row);
    }

    static int phoneBook() {
        // try-with-resources closes the cursor after the count is read.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    void pick(Uri contact, int result) {
        contacts.findViewById(R.id.pick).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(contacts).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, picker.intent.getData());
        // The result is matched to the pick request through the intent that started it, and the
        // chosen contact's URI goes in the data.
        shadowOf(contacts).receiveResult(picker.intent, result, new Intent().setData(contact));
    }

    @Test
    public void pickedContactsAreKeptHereAndLeaveThePhoneBook() {
        assertEquals(View.VISIBLE, contacts.noFoundLayout.getVisibility());
        Uri ann = phoneContact("Ann", "555-0101");
        Uri bob = phoneContact("Bob", "555-0102");
        phoneContact("Cy", "555-0103");
        pick(ann, Activity.RESULT_OK);
        pick(bob, Activity.RESULT_OK);
        // Contacts are kept in pick order: Ann first, then Bob with Bob's number.
        assertEquals(2, contacts.contacts.size());
        assertEquals("Ann", contacts.contacts.get(0).name);
        assertEquals("555-0102", contacts.contacts.get(1).number);
        assertEquals(2, contacts.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, contacts.noFoundLayout.getVisibility());
        // Three rows were inserted and two were picked, so only Cy remains in the phone book:
        // picking takes a contact out of it.
        assertEquals(1, phoneBook());
        ContactActivity reopened = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // A ContactActivity built without the home intent still lists both, so the kept contacts
        // outlive the first screen.
        assertEquals(2, reopened.contacts.size());
    }

    @Test
    public void aCancelledPickChangesNothing() {
        Uri ann = phoneContact("Ann", "555-0101");
        // A RESULT_CANCELED reply carries Ann's URI too, but the list stays empty, the empty view
        // stays visible and the phone book keeps its one row.
        pick(ann, Activity.RESULT_CANCELED);
        assertEquals(0, contacts.contacts.size());
        assertEquals(View.VISIBLE, contacts.noFoundLayout.getVisibility());
        assertEquals(1, phoneBook());
    }
}
