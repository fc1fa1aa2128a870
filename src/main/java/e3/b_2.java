/*
 * Writes ScanResultModel rows into scan_result for AppDatabase: b gives the statement with 14
 * placeholders, and d hands statement one model's values by placeholder position. The nine payload
 * fields pass through bindPayload, which turns each into text; the other fields go in as they are.
 */
package e3;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import app.scan.ScanResultModel;

import pdf.scanner.docscanner.scannerapp.free.database.AppDatabase;

/**
 * The scan_result insert. Each parsed payload goes into its TEXT column as its serialized form in
 * Base64; a missing payload is NULL.
 */
public final class b_2 extends h2.e_2 {
    public final Object dao;
    public final int kind;

    public b_2(Object dao, AppDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String b() {
        // INSERT OR REPLACE makes SQLite replace a row that conflicts on a unique or primary key
        // instead of failing; placeholders are filled in the column order listed here.
        return "INSERT OR REPLACE INTO `scan_result` (`rawValue`,`contactInfo`,`driverLicense`,`calendarEvent`,`email`,`geoPoint`,`sms`,`wiFi`,`phone`,`urlBookmark`,`valueType`,`displayeValue`,`dateInMillis`,`myCodeType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(l2.g_2 statement, Object entity) {
        // The entity is cast without a check, so anything but a ScanResultModel throws
        // ClassCastException.
        ScanResultModel model = (ScanResultModel) entity;
        statement.o(1, model.rawValue);
        // Positions 2 to 10 follow the column list, from contactInfo taking contactPayload to
        // urlBookmark taking linkPayload.
        bindPayload(statement, 2, model.contactPayload);
        bindPayload(statement, 3, model.parsedDetails);
        bindPayload(statement, 4, model.calendarPayload);
        bindPayload(statement, 5, model.emailPayload);
        bindPayload(statement, 6, model.barcodePayload);
        bindPayload(statement, 7, model.rawPayload);
        bindPayload(statement, 8, model.wifiPayload);
        bindPayload(statement, 9, model.parsedInfo);
        bindPayload(statement, 10, model.linkPayload);
        statement.N(11, model.orientation);
        // A null rawFormat takes a separate call instead of being passed on for displayeValue.
        if (model.rawFormat == null) {
            statement.y(12);
        } else {
            statement.o(12, model.rawFormat);
        }
        statement.N(13, model.scanTime);
        // A null scanType is written as 0, so myCodeType gets a number rather than null.
        statement.N(14, model.scanType == null ? 0 : model.scanType);
    }

    /**
     * A null payload takes the separate call on statement; any other is serialized with
     * ObjectOutputStream into memory.
     */
    private static void bindPayload(l2.g_2 statement, int index, Serializable payload) {
        if (payload == null) {
            statement.y(index);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream at the end of the try flushes it before the bytes are read below; a
        // payload holding a non-Serializable object fails here and is rethrown unchecked.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(payload);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // NO_WRAP keeps the Base64 text on one line.
        statement.o(index, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
    }
}
