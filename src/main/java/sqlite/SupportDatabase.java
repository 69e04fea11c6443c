/*
 * Declares a closeable database interface with transaction control, plain and SqlQuery-based
 * queries returning Cursors, statement compilation and state lookups such as path, open state,
 * attached databases and write-ahead logging.
 */
package sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

public interface SupportDatabase extends Closeable {
    void beginTransaction();
    void endTransaction();
    void markTransactionSuccessful();
    void execSql(String sql);
    void executeSql(String sql, Object[] object);
    Cursor query(String query);
    Cursor queryQuery(SqlQuery sqlQuery);
    boolean isOpen();
    List getAttachedDbs();
    boolean isWriteAheadLogging();
    Cursor queryWithSignal(SqlQuery sqlQuery, CancellationSignal cancellationSignal);
    SqliteStatement compileStatement(String sql);
    String getPath();
}
