package app.background;

/** The screen a PDF is written for, and the progress dialog shown meanwhile (if any). */
public final class ExportTask {
    public final Object activity;
    public Object progressDialog;

    public ExportTask(Object activity, Object progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
