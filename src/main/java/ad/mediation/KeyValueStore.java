package ad.mediation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class KeyValueStore {
    public static final String tableName;
    public static final String keyColumn;
    public static final String valueColumn;
    public static final String[] all;
    public final SQLiteDatabase db;

    public KeyValueStore(Context context, String databaseName) {

        this.db = new DatabaseHelper(context, databaseName).getWritableDatabase();
    }

    public final synchronized int queryInt(String key) {
        Cursor c = null;

        try {
            String[] args = new String[1];
            args[0] = key.replace('*', '%');
            c = db.query(tableName, new String[]{StringFog.decrypt("", "")},
                    StringFog.decrypt("", ""), args, null, null, null);
            int count;
            if (null != c && c.moveToFirst()) {
                count = c.getInt(0);
                return count;
            } else {
                count = 0;
                return count;
            }
        } finally {
            if (null != c) {
                c.close();
            }

        }
    }

    public final synchronized String queryString(String key) {
        Cursor c = null;

        try {
            c = db.query(tableName, all, StringFog.decrypt("", ""), new String[]{key}, null, null, null);
            if (null != c && c.moveToNext()) {
                int index = c.getColumnIndexOrThrow(valueColumn);
                String value = c.getString(index);
                return value;
            }

            String missing = null;
            return missing;
        } finally {
            if (null != c) {
                c.close();
            }

        }
    }

    public final synchronized HashMap queryMap(String startsWithKey, int limit) {
        Cursor c = null;
        HashMap result = new HashMap();

        try {
            String[] args = new String[1];
            args[0] = startsWithKey.replace('*', '%');
            c = db.query(tableName, all, StringFog.decrypt("", ""), args, null, null, null, limit <= 0 ? null : Integer.toString(limit));
            while (null != c && c.moveToNext()) {
                try {
                    int index = c.getColumnIndexOrThrow(valueColumn);
                    int keyIndex = c.getColumnIndexOrThrow(keyColumn);
                    result.put(c.getString(keyIndex), c.getString(index));
                } catch (IllegalArgumentException ignored) {
                }
            }
        } finally {
            if (null != c) {
                c.close();
            }

        }

        return result;
    }

    public final synchronized void put(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(valueColumn, value);
        int count = db.update(tableName, values, StringFog.decrypt("", ""), new String[]{key});
        if (count == 0) {
            values.put(keyColumn, key);
            db.replace(tableName, null, values);
        }

    }

    static {
        tableName = StringFog.decrypt("","");
        keyColumn = StringFog.decrypt("","");
        valueColumn = StringFog.decrypt("","");
        StringFog.decrypt("", "");
        all = new String[]{keyColumn, valueColumn};

    }
}
