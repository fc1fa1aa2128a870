/*
 * Builds the expected description of a table from the wrapper types, or reads the actual one from
 * an open database, so the two can be compared when the schema is validated. Equality, hash and
 * text all come from the wrapped TableInfo.
 */
package j2;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Room's TableInfo: built from the expected columns, keys and indices, or read from the database
 * with a; compared with equals.
 */
public final class f_2 {
    public final TableInfo info;

    public f_2(TableInfo info) {
        this.info = info;
    }

    /**
     * Unwraps each column, foreign key and index into new collections before building TableInfo,
     * so the caller's map and sets are not kept.
     */
    public f_2(String name, Map<String, b_2> columns, Set<c_2> foreignKeys, Set<e_2> indices) {
        Map<String, TableInfo.Column> columnMap = new HashMap<>();
        for (Map.Entry<String, b_2> entry : columns.entrySet()) {
            columnMap.put(entry.getKey(), entry.getValue().column);
        }
        Set<TableInfo.ForeignKey> keys = new HashSet<>();
        for (c_2 key : foreignKeys) {
            keys.add(key.foreignKey);
        }
        Set<TableInfo.Index> indexSet = new HashSet<>();
        for (e_2 index : indices) {
            indexSet.add(index.index);
        }
        this.info = new TableInfo(name, columnMap, keys, indexSet);
    }

    /**
     * Reads the table's current layout through the wrapped connection.
     */
    public static f_2 a(m2.b_2 db, String tableName) {
        return new f_2(TableInfo.read(db.db, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && info.equals(((f_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
