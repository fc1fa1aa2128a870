package z;

import androidx.room.util.DBUtil;

/**
 * Room's DBUtil: n drops the FTS sync triggers before a migration.
 */
public final class c_2 {
    public static void n(m2.b_2 db) {
        DBUtil.dropFtsSyncTriggers(db.db);
    }
}
