package app.scan;

import app.docs.EntityUpdateDeleteAdapter;

import pdf.scanner.docscanner.scannerapp.free.database.AppDatabase;

/**
 * The scan_result DAO: database, pageWriter (the insert) and billingGate (the delete). Fields are
 * typed Object; callers cast them, for example DatabaseWriteCoroutine casts database and
 * pageWriter.
 */
public final class ServiceContainer {
    public Object database;
    public Object pageWriter;
    public Object imageCache;
    public Object fileResolver;
    public Object cropState;
    public Object rotationState;
    public Object zoomState;
    public Object filterState;
    public Object scanOptions;
    public Object exportOptions;
    public Object sharePolicy;
    public Object billingGate;

    public ServiceContainer(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.pageWriter = new e3.b_2(this, appDatabase, 7);
        this.billingGate = new EntityUpdateDeleteAdapter(this, appDatabase, 6);
    }
}
