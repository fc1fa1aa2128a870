/*
 * Reads the last metrics upload time in two stages. Kind 0 runs the query and hands the cursor to
 * ItemViewHolder.withCursor along with a kind-1 reader that carries the same timestamp. That
 * reader pairs the stored time with the timestamp in an UploadWindow.
 */
package app.callbacks2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import metrics.UploadWindow;

public final class MetricsStateReader implements Converter {
    // Kind 0 queries the database; any other kind reads the queried cursor.
    public final int kind;
    public final long timestampMs;

    public MetricsStateReader(int kind, long timestampMs) {
        this.kind = kind;
        this.timestampMs = timestampMs;
    }

    @Override
    public final Object convert(Object db) {
        var kind = this.kind;
        var timestampMs = this.timestampMs;

        return switch (kind) {
            case 0 -> ItemViewHolder.withCursor(
                    ((SQLiteDatabase) db).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]),
                    new app.callbacks2.MetricsStateReader(1, timestampMs));

            default -> {
                var cursor = (Cursor) db;
                // Only the first row is read; on an empty table moveToNext returns false and
                // getLong throws.
                cursor.moveToNext();
                var lastUploadMs = cursor.getLong(0);
                yield new UploadWindow(lastUploadMs, timestampMs);
            }
        };
    }
}
