/*
 * Applies a new document title, then reports the scan quality to the activity. combine is the
 * two-argument entry point and forwards to updateTitle. The title goes to the activity's title
 * text, the filterTopAppBar toolbar and docResult, after which PelveVikActivity.onAdResultReady
 * receives the quality and the enabled flag. Both modes do the same work.
 */
package app.pelvevik;

import com.google.android.material.appbar.MaterialToolbar;

import app.functions.Combiner;
import app.pdfimport.ScanQuality;
import app.docs.DocResult;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity;

public final class TitleUpdateHandler extends Lambda<Object> implements Combiner {
    public final int mode;
    public final PelveVikActivity activity;
    /**
     * Passed unchanged to onAdResultReady and not read anywhere else in this class.
     */
    public final boolean enabled;

    public TitleUpdateHandler(PelveVikActivity pelveVikActivity, boolean enabled, int mode) {
        super(2);
        this.mode = mode;
        this.activity = pelveVikActivity;
        this.enabled = enabled;
    }

    /**
     * quality must be a ScanQuality and title a String, or the casts throw ClassCastException;
     * null passes either cast. The return value is always Unit.
     */
    @Override
    public final Object combine(Object quality, Object title) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                updateTitle((ScanQuality) quality, (String) title);
                break;
            default:
                updateTitle((ScanQuality) quality, (String) title);
                break;
        }
        return unit;
    }

    public final void updateTitle(ScanQuality scanQuality, String title) {
        int currentMode = mode;
        boolean isEnabled = enabled;
        PelveVikActivity pelveVikActivity = activity;
        switch (currentMode) {
            case 0: {
                pelveVikActivity.setTitleText(title);
                MaterialToolbar materialToolbar = (MaterialToolbar) pelveVikActivity._$_findCachedViewById(R.id.filterTopAppBar);
                // A missing toolbar or a null docResult is skipped, and the remaining updates
                // still happen.
                if (materialToolbar != null) {
                    materialToolbar.setTitle(title);
                }
                DocResult docResult = pelveVikActivity.docResult;
                if (docResult != null) {
                    docResult.title = title;
                }
                // Runs only after all three title updates, so the activity's docResult already
                // holds the new title when this is called.
                PelveVikActivity.onAdResultReady(pelveVikActivity, scanQuality, isEnabled);
                return;
            }
            default:
        }
        pelveVikActivity.setTitleText(title);
        MaterialToolbar materialToolbar = (MaterialToolbar) pelveVikActivity._$_findCachedViewById(R.id.filterTopAppBar);
        if (materialToolbar != null) {
            materialToolbar.setTitle(title);
        }
        DocResult docResult = pelveVikActivity.docResult;
        if (docResult != null) {
            docResult.title = title;
        }
        PelveVikActivity.onAdResultReady(pelveVikActivity, scanQuality, isEnabled);
    }
}
