/*
 * Delivers an import outcome on the UI thread: the optional callback in the shared reference
 * learns whether it succeeded, and on success the import mapper then receives the file.
 */
package app.actions;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.io.File;

import app.functions.Mapper;
import kotlin.jvm.internal.Ref.ObjectRef;
import ui.Logger2;

public final class ImportRunnable implements Runnable {
    public final boolean success;
    public final File file;
    public final ObjectRef passwordCallback;
    public final Mapper importFun;

    public ImportRunnable(boolean z, String str, ObjectRef selectionState, Mapper mapper, File file) {
        this.success = z;
        this.passwordCallback = selectionState;
        this.importFun = mapper;
        this.file = file;
    }

    public final void run() {
        ObjectRef passwordCallback = this.passwordCallback;
        ig_2.n(passwordCallback, "$passwordCallback");
        Mapper mapper = this.importFun;
        ig_2.n(mapper, "$importFun");
        Logger2.log();
        // Order on success is TRUE to the reference's callback, then the file to importFun; on
        // failure importFun is never called, and a null element is skipped in both cases.
        if (this.success) {
            Object obj = passwordCallback.element;
            if (((Mapper) obj) != null) {
                ((Mapper) obj).apply(Boolean.TRUE);
            }
            mapper.apply(this.file);
            return;
        }
        Object obj2 = passwordCallback.element;
        if (((Mapper) obj2) != null) {
            ((Mapper) obj2).apply(Boolean.FALSE);
        }
    }
}
