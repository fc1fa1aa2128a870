/*
 * Chooses which Uri to import PDF pages from after a copy attempt, then hands it to
 * ScannerHelpers.importPdfPages with a ListAssignCallback that writes into the second holder. A
 * null Long stops everything; a set flag with a positive Long swaps in a file Uri built from the
 * result or the fallback file; any other case reuses the Uri already in the first holder.
 */
package app.actions;

import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import androidx.appcompat.app.AppCompatActivity;
import app.functions.Mapper;
import kotlin.Unit;
import app.base.ui.PasswordBaseActivity;
import app.pdfimport.ListAssignCallback;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.util.ScannerHelpers;
import ui.Logger2;

import java.io.File;
import java.util.Objects;

public final class UriCallback extends Lambda<Object> implements Mapper {

    /**
     * Only tested for null and for being above zero; its value reaches nothing else.
     */
    public final Long timestamp;

    public final boolean flagged;

    public final ObjectRef uriHolder;

    /**
     * Used only when apply receives null and the positive-flag branch runs.
     */
    public final File fallbackFile;

    public final PasswordBaseActivity activity;

    public final ObjectRef uriHolder2;

    public UriCallback(Long l, boolean z, ObjectRef selectionState, File file, PasswordBaseActivity passwordBaseActivity, ObjectRef selectionState2) {
        super(1);
        this.timestamp = l;
        this.flagged = z;
        this.uriHolder = selectionState;
        this.fallbackFile = file;
        this.activity = passwordBaseActivity;
        this.uriHolder2 = selectionState2;
    }

    public final Object apply(Object obj) {
        PasswordBaseActivity hostActivity = null;
        PasswordBaseActivity appCompatActivity;
        File result = (File) obj;
        Long timestamp = this.timestamp;
        if (timestamp != null) {
            boolean flagged = this.flagged;
            ObjectRef uriHolder2 = this.uriHolder2;
            appCompatActivity = this.activity;
            ObjectRef uriHolder = this.uriHolder;
            // Example: flagged true with 0 takes the else branch and keeps the old Uri with code
            // 4; flagged true with 7 replaces it and uses code 3.
            if (flagged && timestamp > 0) {
                String.valueOf(uriHolder.element);
                Logger2.log();
                Uri result2 = Uri.fromFile(result != null ? result : this.fallbackFile);
                ig_2.m(result2, "fromFile(file ?: b)");
                // The holder is overwritten before the activity check, so the new Uri stays stored
                // even when no import follows.
                uriHolder.element = result2;
                if ((appCompatActivity instanceof AppCompatActivity) == false) {
                    appCompatActivity = null;
                }
                if (appCompatActivity != null) {
                    Objects.toString(result2);
                    Logger2.log();
                    Object obj2 = uriHolder.element;
                    if (obj2 != null) {
                        PasswordBaseActivity pdfActivity = this.activity;
                        // Page import runs only when the activity is a AppCompatActivity. The list
                        // callback gets code 3 here and code 4 below.
                        ScannerHelpers.importPdfPages(pdfActivity, appCompatActivity, (Uri) obj2, new ListAssignCallback(uriHolder2, 3));
                    }
                }
            } else {
                // If the holder is still empty here, nothing is imported and no callback runs.
                Object obj3 = uriHolder.element;
                if (obj3 != null) {
                    PasswordBaseActivity pdfActivity = this.activity;
                    if ((appCompatActivity instanceof AppCompatActivity) != false) {
                        hostActivity = appCompatActivity;
                    }
                    if (hostActivity != null) {
                        ScannerHelpers.importPdfPages(pdfActivity, hostActivity, (Uri) obj3, new ListAssignCallback(uriHolder2, 4));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
