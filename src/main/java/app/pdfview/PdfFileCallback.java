/*
 * A three-argument callback whose argument types depend on kind. Kind 0 expects a Boolean, a File
 * and a Long, and posts a FileLoadRunnable built from them to the UI thread. Every other kind
 * expects a Boolean, a String and a File, and hands the File to saveFile. Kind 1 passes the file's
 * path to ig_2.g0; other kinds open the file through DocumentPageLoader. In saveFile, a Throwable
 * is captured rather than rethrown, and any exception recovered from the captured value is
 * recorded with CrashReporter.
 */
package app.pdfview;

import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.core.Result;
import kotlin.Unit;
import app.crash.CrashReporter;
import app.functions.Reducer;
import kotlin.jvm.internal.Lambda;
import app.log.Logger2;
import app.util.DocumentPageLoader;

import java.io.File;
import java.util.Objects;

import pdf.github.barteksc.pdfviewer.PdfActivity;

public final class PdfFileCallback extends Lambda<Object> implements Reducer {
    public final int kind;
    public final PdfActivity activity;

    public PdfFileCallback(PdfActivity pdfActivity, int kind) {
        super(3);
        this.kind = kind;
        this.activity = pdfActivity;
    }

    /**
     * Only file and kind affect the outcome. saved starts as Unit, becomes null when there is
     * nothing to use, and holds ig_2.v's result when something throws.
     */
    public final void saveFile(File file, String reportType, boolean flag) {
        Object saved = Unit.INSTANCE;
        int kind = this.kind;
        PdfActivity activity = this.activity;

        switch (kind) {
            case 1: {
                Objects.toString(file);
                Logger2.log();
                // A null file, or one with a null path, skips ig_2.g0 and sets saved to null.
                if (file != null) {
                    try {
                        String filePath = file.getPath();
                        if (filePath != null) {
                            ig_2.g0(activity, filePath);
                        } else {
                            saved = null;
                        }
                    } catch (Throwable th) {
                        saved = ig_2.v(th);
                    }
                } else {
                    saved = null;
                }

                // Any Throwable that Result.exceptionOrNull extracts from saved is recorded with
                // CrashReporter rather than propagated.
                Throwable err = Result.exceptionOrNull(saved);
                if (err != null) {
                    CrashReporter.getInstance().recordException(err);
                }
                return;
            }

            default: {
                Objects.toString(file);
                Logger2.log();
                try {
                    // A null file makes Uri.fromFile throw, and the catch below routes that into
                    // saved.
                    Uri fileUri = Uri.fromFile(file);
                    ig_2.m(fileUri, "uri");
                    // The task passed along is PdfActionTask kind 7, whose action is finish().
                    DocumentPageLoader.loadDocument(activity, fileUri, Boolean.TRUE, new PdfActionTask(activity, 7));
                } catch (Throwable th) {
                    saved = ig_2.v(th);
                }

                Throwable err = Result.exceptionOrNull(saved);
                if (err != null) {
                    CrashReporter.getInstance().recordException(err);
                }
                return;
            }
        }
    }

    @Override
    public final Object merge(Object thisObject, Object file, Object reportType) {
        Unit obj = Unit.INSTANCE;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                boolean flag = (Boolean) thisObject;
                File file1 = (File) file;
                Long l = (Long) reportType;
                PdfActivity activity = this.activity;
                // The work is posted with runOnUiThread, so FileLoadRunnable runs on the UI thread
                // whatever thread calls merge.
                activity.runOnUiThread(new FileLoadRunnable(flag, activity, file1, l));
                break;
            }
            case 1: {
                boolean flag = (Boolean) thisObject;
                String path = (String) file;
                File file1 = (File) reportType;
                boolean z = flag;
                String filePath = path;
                // For every kind except 0, the third argument is the File; the Boolean and the
                // String are passed on to saveFile.
                saveFile(file1, filePath, z);
                break;
            }
            default:
                boolean flag = (Boolean) thisObject;
                String path = (String) file;
                File file1 = (File) reportType;
                boolean z = flag;
                String filePath = path;
                saveFile(file1, filePath, z);
                break;
        }

        return obj;
    }
}
