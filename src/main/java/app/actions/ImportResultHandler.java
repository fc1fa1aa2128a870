/*
 * Takes an import outcome as three values, a success flag, a name and a file, and replays it on
 * the activity's UI thread through an ImportRunnable, so the callbacks run on the main thread
 * whatever thread reports the result.
 */
package app.actions;

import java.io.File;

import app.functions.Mapper;
import app.functions.Reducer;
import kotlin.Unit;
import app.base.ui.PasswordBaseActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ImportResultHandler extends Lambda<Object> implements Reducer {
    public final PasswordBaseActivity activity;
    public final ObjectRef passwordCallback;
    public final Mapper importFun;

    public ImportResultHandler(PasswordBaseActivity passwordBaseActivity, ObjectRef selectionState, Mapper mapper) {
        super(3);
        this.activity = passwordBaseActivity;
        this.passwordCallback = selectionState;
        this.importFun = mapper;
    }

    public final Object merge(Object p1, Object p2, Object p3) {
        // p1 is unboxed, so it must be a non-null Boolean; p2 and p3 may be null.
        boolean success = (Boolean) p1;
        String name = (String) p2;
        File file = (File) p3;
        ObjectRef passwordCallback = this.passwordCallback;
        Mapper importFun = this.importFun;
        ImportRunnable importRunnable = new ImportRunnable(success, name, passwordCallback, importFun, file);
        this.activity.runOnUiThread(importRunnable);
        return Unit.INSTANCE;
    }
}
