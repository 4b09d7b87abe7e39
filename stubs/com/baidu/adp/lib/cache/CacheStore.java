// Stand-in for the app framework's cache: one SQLite table in the app's database for all caches,
// entries expiring after their time to live, and the least recently used dropped past the size.
package com.baidu.adp.lib.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.tbadk.core.TbadkCoreApplication;

public class CacheStore<T> {
    private static SQLiteOpenHelper helper;
    private static Context helperContext;
    private final String name;
    private final int maxSize;

    CacheStore(String name, int maxSize) {
        this.name = name;
        this.maxSize = maxSize;
    }

    private static synchronized SQLiteDatabase database() {
        Context app = TbadkCoreApplication.getInst();
        if (helper == null || helperContext != app) {
            helperContext = app;
            helper = new SQLiteOpenHelper(app, "bdcache.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE cache (name TEXT, key TEXT, value BLOB, expiry INTEGER, last_use INTEGER, PRIMARY KEY (name, key))");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    @SuppressWarnings("unchecked")
    public T get(String key) {
        SQLiteDatabase db = database();
        String now = String.valueOf(System.currentTimeMillis());
        try (Cursor cursor = db.rawQuery("SELECT value FROM cache WHERE name = ? AND key = ? AND expiry > ?", new String[]{this.name, key, now})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            db.execSQL("UPDATE cache SET last_use = ? WHERE name = ? AND key = ?", new Object[]{now, this.name, key});
            return (T) cursor.getBlob(0);
        }
    }

    public void put(String key, T value, long ttlMillis) {
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("name", this.name);
        values.put("key", key);
        values.put("value", (byte[]) value);
        values.put("expiry", now + ttlMillis);
        values.put("last_use", now);
        SQLiteDatabase db = database();
        db.insertWithOnConflict("cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.execSQL("DELETE FROM cache WHERE name = ? AND key NOT IN (SELECT key FROM cache WHERE name = ? ORDER BY last_use DESC LIMIT ?)", new Object[]{this.name, this.name, this.maxSize});
    }
}
