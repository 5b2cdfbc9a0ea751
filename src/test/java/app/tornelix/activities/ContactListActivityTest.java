package app.tornelix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import app.tornelix.Looping;
import app.tornelix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactListActivityTest {

    /** Stands in for the device's contacts: answers the asked columns for four numbers, one unnamed. */
    public static class DeviceContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Anna", "5550100"});
            cursor.addRow(new Object[]{"bob", "5550123"});
            cursor.addRow(new Object[]{"Dan", "5550199"});
            cursor.addRow(new Object[]{null, "5550142"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void listsTheContactsFiltersAsTypedAndReturnsTheTappedOne() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class).setup().get();
        RecyclerView rvContacts = activity.findViewById(R.id.rvContacts);
        Looping.layOut(rvContacts);
        String[] letters = {"A", "b", "D", "#"};
        for (int i = 0; i < letters.length; i++) {
            assertEquals(letters[i], ((TextView) rvContacts.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvTxtLog)).getText().toString());
        }

        ((EditText) activity.findViewById(R.id.etSearch)).setText("AN");
        Looping.until(() -> rvContacts.getAdapter().getItemCount() == 2);
        Looping.layOut(rvContacts);
        rvContacts.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Dan", shadowOf(activity).getResultIntent().getStringExtra("name"));
        assertEquals("5550199", shadowOf(activity).getResultIntent().getStringExtra("number"));
    }

    @Test
    public void asksForReadContactsFirstAndLoadsThemOnceGranted() {
        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class).setup().get();
        RecyclerView rvContacts = activity.findViewById(R.id.rvContacts);
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(rvContacts.getAdapter());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(4, rvContacts.getAdapter().getItemCount());
    }
}
