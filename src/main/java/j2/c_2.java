/*
 * Wraps one expected foreign key, with its referenced table, delete and update actions and paired
 * column lists, as Room's TableInfo.ForeignKey.
 */
package j2;

import androidx.room.util.TableInfo;

import java.util.List;

/**
 * Room's TableInfo.ForeignKey.
 */
public final class c_2 {
    public final TableInfo.ForeignKey foreignKey;

    public c_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
        this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }
}
