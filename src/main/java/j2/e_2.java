/*
 * Wraps one expected index, with its uniqueness, columns and sort orders, as Room's
 * TableInfo.Index.
 */
package j2;

import androidx.room.util.TableInfo;

import java.util.List;

/**
 * Room's TableInfo.Index.
 */
public final class e_2 {
    public final TableInfo.Index index;

    public e_2(String name, boolean unique, List<String> columns, List<String> orders) {
        this.index = new TableInfo.Index(name, unique, columns, orders);
    }
}
