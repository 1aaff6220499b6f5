/*
 * Keeps the user's roles in one table of a SQLite file on the device, with roleId as its key. A
 * single shared instance, built on the application context, does all reads and writes. insert and
 * update store an Identity through values, and getall rebuilds the list in rowid order.
 */
package com.obleno.zxzz.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obleno.zxzz.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's identities, kept in a SQLite table on the device.
 */
public class IdentityReporstory extends SQLiteOpenHelper {
    /**
     * Shared instance, created lazily on the first getRepository call.
     */
    private static IdentityReporstory repository;

    private IdentityReporstory(Context context) {
        super(context, "identity.db", null, 1);
    }

    /**
     * Synchronized so that two threads calling it first cannot each build a helper; it needs
     * MyApplication.applicationContext to be set already.
     */
    public static synchronized IdentityReporstory getRepository() {
        if (repository == null) {
            repository = new IdentityReporstory(MyApplication.applicationContext);
        }
        return repository;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // roleId is the primary key, so each role can be stored only once; checked is stored as 1
        // or 0.
        db.execSQL("CREATE TABLE identity (roleId TEXT PRIMARY KEY, roleType TEXT, roleTypeName TEXT, checked INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(Identity identity) {
        // A row with the same roleId is replaced rather than causing an error; SQLite deletes the
        // old row and inserts a new one, so it gets a new rowid.
        getWritableDatabase().insertWithOnConflict("identity", null, values(identity), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void update(Identity identity) {
        // Matches on roleId only; if no such row exists nothing changes, because update never
        // inserts.
        getWritableDatabase().update("identity", values(identity), "roleId = ?", new String[]{identity.getRoleId()});
    }

    public void deleteAll() {
        // Removes every row but keeps the table.
        getWritableDatabase().delete("identity", null, null);
    }

    public List<Identity> getall() {
        List<Identity> list = new ArrayList<>();
        // Sorted by rowid, that is, in insertion order; try-with-resources closes the cursor even
        // if reading throws.
        try (Cursor cursor = getReadableDatabase().query("identity", null, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                // Columns are looked up by name, and a missing column throws; only a stored 1
                // reads back as checked.
                list.add(new Identity(cursor.getString(cursor.getColumnIndexOrThrow("roleType")),
                        cursor.getString(cursor.getColumnIndexOrThrow("roleId")),
                        cursor.getString(cursor.getColumnIndexOrThrow("roleTypeName")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("checked")) == 1));
            }
        }
        return list;
    }

    /**
     * Maps an Identity to column values, turning the boolean into 1 or 0 to match the INTEGER
     * column.
     */
    private static ContentValues values(Identity identity) {
        ContentValues values = new ContentValues();
        values.put("roleId", identity.getRoleId());
        values.put("roleType", identity.getRoleType());
        values.put("roleTypeName", identity.getRoleTypeName());
        values.put("checked", identity.isChecked() ? 1 : 0);
        return values;
    }
}
