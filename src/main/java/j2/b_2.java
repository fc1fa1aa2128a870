/*
 * Wraps one expected column definition so that schema code can build Room's TableInfo.Column
 * through a short name.
 */
package j2;

import androidx.room.util.TableInfo;

/**
 * Room's TableInfo.Column.
 */
public final class b_2 {
    public final TableInfo.Column column;

    public b_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
