/*
 * Adds execution to the program wrapper by forwarding executeInsert and executeUpdateDelete to an
 * Android SQLiteStatement.
 */
package app.db;

import android.database.sqlite.SQLiteStatement;

import sqlite.SqliteStatement;

/**
 * Android Sqlite Database statement wrapper
 */
public class SqliteStatementWrapper extends SqliteProgramWrapper implements SqliteStatement
{
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement)
    {
        // Passing the same statement up lets binds made through the superclass reach the statement
        // that is executed here.
        super(statement);
        this.statement = statement;
    }

    @Override
    public long executeInsert()
    {
        return statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete()
    {
        return statement.executeUpdateDelete();
    }
}
