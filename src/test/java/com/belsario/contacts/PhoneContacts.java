/*
 * Stands in for the Android contacts provider in tests, in memory. Inserts on the raw-contacts URI
 * only advance a counter, and every other insert stores a copy of its values. Queries read back
 * from these two pieces of state, so rows must be inserted before they can be found.
 */
package com.belsario.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts provider (ContactsContract) in the test's place, in memory: raw contacts are
 * numbered 1, 2, ... (contact id = raw contact id); data rows keep what was inserted.
 */
public class PhoneContacts extends ContentProvider {
    /**
     * Public so a test can read what was inserted. Each entry is a copy, so later changes to the
     * caller's ContentValues do not reach it.
     */
    public final List<ContentValues> data = new ArrayList<ContentValues>();
    private long rawContacts = 0;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Raw contacts keep no values: the first insert returns id 1, the second id 2, and so on.
        if (uri.equals(RawContacts.CONTENT_URI)) {
            return ContentUris.withAppendedId(uri, ++rawContacts);
        }
        data.add(new ContentValues(values));
        // The id is the 1-based position in data, e.g. the third stored row gets id 3.
        return ContentUris.withAppendedId(uri, data.size());
    }

    /** Contacts: every id; phones: the numbers whose "contact_id=N" matches the selection. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (uri.equals(Contacts.CONTENT_URI)) {
            MatrixCursor ids = new MatrixCursor(new String[] {Contacts._ID});
            // Reports ids 1 to rawContacts, one per raw contact inserted.
            for (long id = 1; id <= rawContacts; id++) ids.addRow(new Object[] {id});
            return ids;
        }
        MatrixCursor numbers = new MatrixCursor(new String[] {Phone.NUMBER});
        for (ContentValues v : data) {
            // Matches only when the selection text is exactly contact_id=N for the row's raw
            // contact id. The args are not read, so the id must be inlined: a phone row with raw
            // contact id 2 matches "contact_id=2".
            if (Phone.CONTENT_ITEM_TYPE.equals(v.getAsString(Data.MIMETYPE))
                    && selection.equals(Phone.CONTACT_ID + "=" + v.getAsLong(Data.RAW_CONTACT_ID))) {
                numbers.addRow(new Object[] {v.getAsString(Phone.NUMBER)});
            }
        }
        return numbers;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
