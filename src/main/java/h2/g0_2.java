package h2;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Room's RoomSQLiteQuery: d acquires a query with its argument count, N binds a long, o a string,
 * y a null, B releases it to the pool.
 */
public final class g0_2 implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    public g0_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static g0_2 d(int argCount, String sql) {
        return new g0_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public final void N(int index, long value) {
        query.bindLong(index, value);
    }

    public final void o(int index, String value) {
        query.bindString(index, value);
    }

    public final void y(int index) {
        query.bindNull(index);
    }

    public final void B() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }
}
