/*
 * A ContentProvider the tests register under MediaStore.AUTHORITY, holding image rows in an
 * in-memory list. insert() copies the values, gives the copy an _ID one above the row count and
 * puts it at the head of the list. query() answers rows projected onto the asked columns, filtered
 * by MIME type when selection arguments are given. Delete and update change nothing.
 */
package vn.alralin.pama.taskdetail;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's MediaStore for the tests (Robolectric has none): images inserted under the media
 * authority are answered to queries, newest first.
 */
public class GalleryProvider extends ContentProvider {
    /**
     * Newest first, because insert adds at index 0; _ID values therefore fall down the list.
     */
    private final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // Three inserts give _IDs 1, 2 and 3.
        row.put(MediaStore.Images.Media._ID, rows.size() + 1);
        rows.add(0, row);
        // The id in the returned URI equals the _ID just given, since the size was read before the
        // add for one and after it for the other.
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            // The selection text is ignored: a row passes when its MIME type is among the
            // arguments, and null arguments pass every row.
            if (selectionArgs != null && !java.util.Arrays.asList(selectionArgs).contains(row.getAsString(MediaStore.Images.Media.MIME_TYPE))) continue;
            Object[] values = new Object[projection.length];
            // Columns the row lacks come back as null.
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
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
