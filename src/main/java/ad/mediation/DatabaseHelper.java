package ad.mediation;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, String dbName) {
        super(context, dbName, null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        if (!db.isReadOnly()) {
            db.execSQL(StringFog.decrypt("", ""));
        }
        db.execSQL(StringFog.decrypt("", ""));
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
