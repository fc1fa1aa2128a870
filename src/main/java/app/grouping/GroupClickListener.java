/*
 * Click handler for GroupActivity whose action code, fixed at construction, decides what a tap
 * does. Code 0 goes back, codes 1 and 2 export the activity's document as PDF through
 * DocumentActions, and 3 or any other code passes the DocResult to pi_2.a.
 */
package app.grouping;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import app.util.DocumentActions;

import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity;

public final class GroupClickListener
    implements View.OnClickListener
{
    public final GroupActivity activity;
    public final int action;

    public GroupClickListener(GroupActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                GroupActivity host = activity;
                int state = GroupActivity.DEFAULT_STATE;
                ig_2.n(host, "this$0");
                host.onBackPressed();
                break;
            }
            case 1: {
                GroupActivity host = activity;
                int state = GroupActivity.DEFAULT_STATE;
                ig_2.n(host, "this$0");
                Boolean falseValue = Boolean.FALSE;
                // Unlike code 2, no callback object is given here, both Boolean flags are FALSE,
                // and a trailing 16 goes to exportPdfWithDefaults.
                DocumentActions.exportPdfWithDefaults(host, host.getDocResult(), host.getViewModel(), falseValue, falseValue, null, host.cameraLauncher, 16);
                break;
            }
            case 2: {
                GroupActivity host = activity;
                int state = GroupActivity.DEFAULT_STATE;
                ig_2.n(host, "this$0");
                // Code 2 passes TRUE as the first flag and a GroupDocumentCallbacks with code 1.
                // If its saveToLocal is called, it launches document creation through the
                // activity's galleryLauncher.
                DocumentActions.exportPdf(host, host.getDocResult(), host.getViewModel(), Boolean.TRUE, Boolean.FALSE, new GroupDocumentCallbacks(host, 1), host.cameraLauncher);
                break;
            }
            case 3:
            default:
                GroupActivity host = activity;
                int state = GroupActivity.DEFAULT_STATE;
                ig_2.n(host, "this$0");
                pi_2.a(host, host.getDocResult());
        }

    }
}
