/*
 * Receives document callbacks on behalf of one of several owners, and the constructor's integer
 * decides both the owner's type and the behaviour: 0 is a BatchEditActivity, 1 a FolderFragment, 2
 * a HistoryFragment and any other value a SearchActivity. The main path is saveToLocal, which
 * records the destination Uri on the owner, starts that owner's create-document launcher with the
 * given name, and then calls update, which only logs. onClick acts only for 0, and
 * generateImageFromPdf has an empty body.
 */
package app.batch.work;

import app.folder.FolderFragment;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.actions.HistoryFragment;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.util.FilePathUtils;

import java.io.File;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.MainActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchActivity;

import app.functions.Reducer;

import app.base2.BaseActivity2;

import app.ui.documents.DocumentCallbacks;

import ui.Logger2;

public final class SaveCallback implements DocumentCallbacks {
    public final int actionId;
    /**
     * Cast in each branch to the type its actionId implies; pairing an id with an owner of another
     * type throws ClassCastException.
     */
    public final Object owner;

    public SaveCallback(Object obj, int i) {
        this.actionId = i;
        this.owner = obj;
    }

    @Override // app.ui.documents.DocumentCallbacks
    public final void generateImageFromPdf(Context context, Uri uri, kotlin.jvm.functions.Function3<Object, Object, Object, kotlin.Unit> reducer) {
    }

    @Override // app.ui.documents.DocumentCallbacks
    public final void onClick(Integer num) {
        switch (this.actionId) {
            case 0:
                Logger2.log();
                // A null index skips the document lookup; only a non-null value reaches
                // getDocResult.
                if (num != null) {
                    BatchEditActivity batchEditActivity = (BatchEditActivity) this.owner;
                    batchEditActivity.getDocResult().toString();
                    Logger2.log();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // app.ui.documents.DocumentCallbacks
    public final void saveToLocal(String str, String str2) {
        BaseActivity2 baseActivity2;
        BaseActivity2 baseActivity22 = null;
        switch (this.actionId) {
            case 0:
                ig_2.n(str, "name");
                return;
            case 1:
                ig_2.n(str, "name");
                FolderFragment folderFragment = (FolderFragment) this.owner;
                folderFragment.photoUri = Uri.fromFile(new File(str2));
                FragmentActivity activity2 = folderFragment.getActivity();
                // Only a FolderActivity host launches; any other host skips the launch, but update
                // still runs.
                if (activity2 instanceof FolderActivity) {
                    baseActivity2 = (FolderActivity) activity2;
                } else {
                    baseActivity2 = null;
                }
                if (baseActivity2 != null) {
                    HelperKt.launchCreateDocument(baseActivity2, folderFragment.pickFileLauncher, str);
                }
                update();
                return;
            case 2:
                ig_2.n(str, "name");
                HistoryFragment historyFragment = (HistoryFragment) this.owner;
                // Stored on the fragment first; the path lookup below then reads it back from that
                // field.
                historyFragment.pickedUri = Uri.parse(str2);
                FragmentActivity activity3 = historyFragment.getActivity();
                ig_2.k(activity3);
                Uri uri = historyFragment.pickedUri;
                ig_2.k(uri);
                FilePathUtils.getPath(activity3, uri);
                FragmentActivity activity4 = historyFragment.getActivity();
                // Only a MainActivity host launches the create-document picker; on any other host
                // the launch is skipped.
                if (activity4 instanceof MainActivity) {
                    baseActivity22 = (MainActivity) activity4;
                }
                if (baseActivity22 != null) {
                    HelperKt.launchCreateDocument(baseActivity22, historyFragment.pickFileLauncher, str);
                }
                update();
                return;
            default:
                ig_2.n(str, "name");
                SearchActivity searchActivity = (SearchActivity) this.owner;
                searchActivity.outputUri = Uri.parse(str2);
                HelperKt.launchCreateDocument(searchActivity, searchActivity.resultLauncher, str);
                update();
                return;
        }
    }

    @Override // app.ui.documents.DocumentCallbacks
    public final void update() {
        // Branch 0 logs nothing. Branch 1 leaves the switch with break and the rest leave with
        // return, which ends the method the same way.
        switch (this.actionId) {
            case 0:
                break;
            case 1:
                Logger2.log();
                break;
            case 2:
                Logger2.log();
                return;
            default:
                Logger2.log();
                return;
        }
    }
}
