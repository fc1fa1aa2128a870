/*
 * Serves PdfActivity as bottom-navigation listener, activity-result callback and LiveData
 * observer, and forwards the first two to static dispatch methods on the activity. As an observer
 * it receives the document list that ActionRunnable asks for by id. It copies the first entry's
 * title and path into the activity and then stores the path Uri on the activity's intent.
 */
package app.pdfview;

import android.net.Uri;
import android.view.MenuItem;

import androidx.lifecycle.Observer;

import app.docs.DocResult;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.List;

import pdf.github.barteksc.pdfviewer.PdfActivity;
import ui.Logger2;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import com.google.android.material.navigation.NavigationBarView;

public final class DocumentObserver implements NavigationBarView.OnItemSelectedListener, ActivityResultCallback, Observer {
    public final PdfActivity activity;

    public DocumentObserver(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        return PdfActivity.dispatchOptionsItemClick(this.activity, item);
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result must be an ActivityResult, or the cast throws.
        PdfActivity.dispatchStartForResult(this.activity, (ActivityResult) result);
    }

    @Override
    public final void onChanged(Object payload) {
        // The payload must be a List or the cast throws; an empty list leaves the activity's
        // document, file name, Uri and intent unchanged.
        List result = (List) payload;
        if (!result.isEmpty()) {
            this.activity.setDocResult((DocResult) result.get(0));
            DocResult docResult = this.activity.getDocResult();
            ig_2.k(docResult);
            this.activity.setFileNameStr(docResult.title);
            docResult = this.activity.getDocResult();
            ig_2.k(docResult);
            this.activity.setPathUri(Uri.parse(docResult.path));
            // A VIEW intent gets the Uri as its data, and any other intent carries it as the "uri"
            // extra.
            if (ig_2.c("android.intent.action.VIEW", this.activity.getIntent().getAction())) {
                this.activity.getIntent().setData(this.activity.getPathUri());
            } else {
                this.activity.getIntent().putExtra("uri", this.activity.getPathUri());
            }
        }

        this.activity.getDocResult();
        Logger2.log();
    }
}
