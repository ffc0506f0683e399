/*
 * Keeps search strings in records.db, apart from the greenDAO database, through one
 * SQLiteOpenHelper. Every method opens the database, does its work and closes the helper in
 * finally, so no connection stays open between calls.
 */
package com.obdeno.bookkeeping.db.entity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** Bill-search history of SearchUI, oldest first, kept in its own SQLite table. */
public class RecordsDao {
    private static final String TABLE = "records";
    private final SQLiteOpenHelper helper;

    public RecordsDao(Context context) {
        // The application context keeps the helper from holding on to an Activity.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "records.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public List<String> getRecordsList() {
        List<String> list = new ArrayList<>();
        // Sorted by _id ascending. AUTOINCREMENT gives every insert a higher _id than any before
        // it, so the list runs from oldest to newest.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"name"}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            // Runs after try-with-resources has closed the cursor.
            helper.close();
        }
        return list;
    }

    /** Stores a search; a repeated one moves to the newest place. */
    public void addRecords(String name) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Delete, then insert: adding a to a history of a, b gives b, a.
            db.delete(TABLE, "name = ?", new String[]{name});
            ContentValues values = new ContentValues();
            values.put("name", name);
            db.insert(TABLE, null, values);
        } finally {
            helper.close();
        }
    }

    public void deleteAllRecords() {
        try {
            helper.getWritableDatabase().delete(TABLE, null, null);
        } finally {
            helper.close();
        }
    }
}
