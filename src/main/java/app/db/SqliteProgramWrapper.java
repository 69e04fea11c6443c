/*
 * Adapts an Android SQLiteProgram to the SqliteProgram interface by passing each bind call and
 * close unchanged to the wrapped program.
 */
package app.db;

import android.database.sqlite.SQLiteProgram;

import sqlite.SqliteProgram;

/**
 * Android Sqlite Database program wrapper
 */
public class SqliteProgramWrapper implements SqliteProgram
{
    public final SQLiteProgram program;

    /**
     * The argument is stored without a null check, so a null program fails only at the first
     * forwarded call.
     */
    public SqliteProgramWrapper(SQLiteProgram program)
    {
        this.program = program;
    }

    @Override
    public void bindNull(int index)
    {
        // Indexes follow Android's rule that the first parameter is 1.
        program.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value)
    {
        program.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value)
    {
        program.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value)
    {
        program.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value)
    {
        program.bindBlob(index, value);
    }

    @Override
    public void close()
    {
        program.close();
    }
}
