/*
 * Pairs SQL text with optional positional arguments and binds them to a SqliteProgram, choosing
 * the bind method from each argument's runtime type.
 */
package sqlite;

public final class SimpleSqlQuery implements SqlQuery {
    public final String sql;
    public final Object[] bindArgs;

    public SimpleSqlQuery(String query) {
        this(query, null);
    }

    public SimpleSqlQuery(String query, Object[] bindArgs) {
        this.sql = query;
        this.bindArgs = bindArgs;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SqliteProgram program) {
        bindAll(program, bindArgs);
    }

    public static void bindAll(SqliteProgram program, Object[] bindArgs) {
        // A null array binds nothing, which leaves every parameter unbound.
        if (bindArgs == null) {
            return;
        }
        int index = 0;
        for(Object arg : bindArgs) {
            // SQLite parameter indexes start at 1, so the index is raised before each bind; {"a",
            // 5, null} binds a string at 1, a long at 2 and a null at 3.
            ++index;
            bindValue(program, index, arg);
        }
    }

    public static void bindValue(SqliteProgram program, int index, Object arg) {
        if (arg == null) {
            program.bindNull(index);
        } else if (arg instanceof byte[]) {
            program.bindBlob(index, (byte[]) arg);
        } else if (arg instanceof Float) {
            // Floats widen to double, and every integral box type widens to long.
            program.bindDouble(index, (float) arg);
        } else if (arg instanceof Double) {
            program.bindDouble(index, (double)arg);
        } else if (arg instanceof Long) {
            program.bindLong(index, (long)arg);
        } else if (arg instanceof Integer) {
            program.bindLong(index, (int) arg);
        } else if (arg instanceof Short) {
            program.bindLong(index, (short)arg);
        } else if (arg instanceof Byte) {
            program.bindLong(index, (byte)arg);
        } else if (arg instanceof String) {
            program.bindString(index, (String)arg);
        } else if (arg instanceof Boolean) {
            Boolean bool = (Boolean)arg;
            // Booleans are stored as 1 or 0.
            program.bindLong(index, bool ? 1 : 0);
        } else {
            // Any other type, such as Character, fails here with a message that names the value
            // and its index.
            throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                    + " Supported types: null, byte[], float, double, long, int, short, byte," +
                    " string");
        }
    }
}
