/*
 * One class stands in for many one-argument callbacks from different screens. switchId, fixed at
 * construction, picks the branch of apply that runs, and receiver is the object that branch acts
 * on, cast to the type that id expects. apply returns a computed value for ids 0 and 1 and Unit
 * for all others. Boolean ids 3 to 5 go through onFlagChanged, and id 7 plus ids outside 0 to 9 go
 * through applyText; both switch on the same id again. Ids 3 and 4 both rewrite the static
 * PageRegistry.pages list, and a mismatched id, receiver or argument ends in a ClassCastException.
 */
package app.scanner.callbacks;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.camera.actions.CameraRunnable;
import app.camera.actions.DocumentType;
import ads.AdsManagerCallback;
import kotlin.Unit;
import app.dispatch3.StringUtils;
import app.dispatch3.UiRunnable;
import app.docs.Folder;
import app.folder.FolderFragment;
import app.functions.Mapper;
import app.functions.ValueSupplier;
import kotlin.jvm.internal.Lambda;
import logging.Logger2;
import app.pdfimport.ItemListAdapter;
import app.pdfimport.PageRegistry;
import app.scan.ScanResultModel;
import app.util.ScannerHelpers;

import com.bradetro.line.adsmanager.NativeAdPair;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;
import com.google.android.material.appbar.MaterialToolbar;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.MainActivity;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.SplashActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.ScannerActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchViewHolder;
import pdf.scanner.docscanner.scannerapp.free.utils.CenteringTabLayout;
import pdf.scanner.docscanner.scannerapp.free.utils.EmptyRecyclerView;

public final class DispatchLambda extends Lambda<Object> implements Mapper {
    // selects which lambda body runs
    public final int switchId;
    /**
     * Its type depends on switchId: a SplashActivity for 2, a MainActivity for 6, a
     * ScannerActivity for 8, a FolderFragment for 7 and a TextView for the default text branch.
     */
    public final Object receiver;

    /**
     * super(1) gives the Kotlin lambda an arity of one; the receiver is stored unchecked until a
     * branch casts it.
     */
    public DispatchLambda(Object obj, int i) {
        super(1);
        this.switchId = i;
        this.receiver = obj;
    }

    /**
     * Id 7 renames the receiver's current folder; any other id writes the text into the receiver
     * as a TextView.
     */
    public final void applyText(String str) {
        int i = this.switchId;
        Object obj = this.receiver;
        switch (i) {
            case 7:
                ig_2.n(str, "newTitle");
                FolderFragment folderFragment = (FolderFragment) obj;
                Folder folder2 = folderFragment.currentFolder;
                // With no current folder, the new title is dropped and nothing else happens.
                if (folder2 != null) {
                    folder2.title = str;
                    Activity activity = folderFragment.getActivity();
                    // The lookup is skipped when the fragment is not attached to an Activity, yet
                    // the title still reaches the folder and updateFolder.
                    Toolbar toolbar2 = activity != null ? (MaterialToolbar) activity.findViewById(R.id.folderAppbar) : null;
                    if (toolbar2 != null) {
                        toolbar2.setTitle(str);
                    }
                    // The folder was already changed in place above; this hands the same object to
                    // the view model.
                    folderFragment.getItemViewModel().updateFolder(folder2);
                    return;
                }
                return;
            default:
                ig_2.n(str, "text");
                ((TextView) obj).setText(str);
                return;
        }
    }

    /**
     * For ids 3 and 4, only true does anything; false returns at once.
     */
    public final void onFlagChanged(boolean flag) {
        Object obj = this.receiver;
        int i = this.switchId;
        switch (i) {
            case 3:
                if (flag) {
                    ArrayList pages = PageRegistry.pages;
                    // Clearing before addAll leaves the shared static list holding exactly the
                    // backup pages, and reloadPages then works from that restored list.
                    pages.clear();
                    BatchEditActivity batchEditActivity = (BatchEditActivity) obj;
                    pages.addAll(batchEditActivity.backupPages);
                    BatchEditActivity.reloadPages(batchEditActivity);
                    return;
                }
                return;
            case 4:
                if (flag) {
                    CameraActivity cameraActivity = (CameraActivity) obj;
                    TextView textView = (TextView) cameraActivity._$_findCachedViewById(R.id.id_card_page_indicator_tv);
                    if (textView != null) {
                        textView.setText(cameraActivity.getString(R.string.front_page));
                    }
                    // setState gets -5 and null; the page list is then cleared before the tabs and
                    // camera UI are rebuilt.
                    cameraActivity.getViewModel().setState(-5, null);
                    PageRegistry.pages.clear();
                    cameraActivity.setupTabs();
                    CameraActivity.refreshCameraUi(cameraActivity);
                    // Further UI work goes through runOnUiThread (CameraRunnable 12, then
                    // UiRunnable 8) and a post on the tab layout (UiRunnable 7).
                    cameraActivity.runOnUiThread(new CameraRunnable(cameraActivity, 12));
                    DocumentType mode = cameraActivity.captureMode;
                    DocumentType parseCaptureMode = cameraActivity.parseCaptureMode();
                    // the results are not used; only the calls remain
                    ((CenteringTabLayout) cameraActivity._$_findCachedViewById(R.id.camTabLayout)).getSelectedTabPosition();
                    Objects.toString(mode);
                    parseCaptureMode.toString();
                    Logger2.log();
                    CenteringTabLayout centeringTabLayout = (CenteringTabLayout) cameraActivity._$_findCachedViewById(R.id.camTabLayout);
                    if (centeringTabLayout != null) {
                        centeringTabLayout.post(new UiRunnable(7));
                    }
                    cameraActivity.runOnUiThread(new UiRunnable(8));
                    return;
                }
                return;
            // Case 5 and any other id pass the flag on, boxed, to the receiver, which must be a
            // Function1 (a Mapper, or the crop screen's CroppingBooleanAction).
            default:
                ((kotlin.jvm.functions.Function1) obj).invoke(Boolean.valueOf(flag));
                return;
        }
    }

    /**
     * Casts obj to the type its id expects and returns Unit for every id except 0 and 1.
     */
    @Override
    public final Object apply(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.switchId;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                // Returns ig_2.c applied to the referent, which is null once collected, and the
                // receiver Activity.
                Reference reference = (WeakReference) obj;
                ig_2.n(reference, "it");
                return ig_2.c(reference.get(), (Activity) obj2);
            case 1:
                ig_2.n(obj, "it");
                // The argument goes only to ig_2.n; the result is whatever the receiver supplies.
                return ((ValueSupplier) obj2).getValue();
            case 2:
                AdsManagerCallback callback = (AdsManagerCallback) obj;
                ig_2.n(callback, "AMCallBack");
                Context applicationContext = ((SplashActivity) obj2).getApplicationContext();
                // If the application context is not an AppDelegate, the callback is dropped and
                // nothing is stored.
                AppDelegate appDelegate = applicationContext instanceof AppDelegate ? (AppDelegate) applicationContext : null;
                if (appDelegate != null) {
                    appDelegate.nativeAdPair = new NativeAdPair(callback);
                }
                return unit;
            case 3:
                // Unboxing throws NullPointerException on null, and the cast throws
                // ClassCastException on a non-Boolean.
                onFlagChanged(((Boolean) obj).booleanValue());
                return unit;
            case 4:
                onFlagChanged(((Boolean) obj).booleanValue());
                return unit;
            case 5:
                onFlagChanged(((Boolean) obj).booleanValue());
                return unit;
            case 6:
                Logger2.log();
                MainActivity mainActivity = (MainActivity) obj2;
                // Without storage permission, only the request is made and the list placeholder is
                // left unchanged.
                if (!ScannerHelpers.hasStoragePermission(mainActivity)) {
                    ScannerHelpers.requestStoragePermission(mainActivity);
                } else {
                    // Each step looks the list view up again and skips itself when the view or its
                    // child is missing.
                    EmptyRecyclerView emptyRecyclerView = (EmptyRecyclerView) mainActivity._$_findCachedViewById(R.id.documents_RV);
                    TextView mEmptyButton = null;
                    TextView mEmptyButton2 = emptyRecyclerView != null ? emptyRecyclerView.getMEmptyButton() : null;
                    if (mEmptyButton2 != null) {
                        mEmptyButton2.setText(mainActivity.getString(R.string.loading_files));
                    }
                    EmptyRecyclerView emptyRecyclerView2 = (EmptyRecyclerView) mainActivity._$_findCachedViewById(R.id.documents_RV);
                    TextView mEmptyButton3 = emptyRecyclerView2 != null ? emptyRecyclerView2.getMEmptyButton() : null;
                    if (mEmptyButton3 != null) {
                        // 8 is View.GONE, so the button is hidden rather than left as blank space.
                        mEmptyButton3.setVisibility(8);
                    }
                    EmptyRecyclerView emptyRecyclerView3 = (EmptyRecyclerView) mainActivity._$_findCachedViewById(R.id.documents_RV);
                    if (emptyRecyclerView3 != null) {
                        emptyRecyclerView3.setEmptyText(mainActivity.getString(R.string.loading_files));
                    }
                    EmptyRecyclerView emptyRecyclerView4 = (EmptyRecyclerView) mainActivity._$_findCachedViewById(R.id.documents_RV);
                    TextView mEmptyButton4 = emptyRecyclerView4 != null ? emptyRecyclerView4.getMEmptyButton() : null;
                    if (mEmptyButton4 != null) {
                        mEmptyButton4.setVisibility(8);
                    }
                    EmptyRecyclerView emptyRecyclerView5 = (EmptyRecyclerView) mainActivity._$_findCachedViewById(R.id.documents_RV);
                    if (emptyRecyclerView5 != null) {
                        // mEmptyButton is reused here to hold the help view, which is then hidden
                        // the same way.
                        mEmptyButton = emptyRecyclerView5.getMHelpView();
                    }
                    if (mEmptyButton != null) {
                        mEmptyButton.setVisibility(8);
                    }
                }
                return unit;
            case 7:
                applyText((String) obj);
                return unit;
            case 8:
                int intValue = ((Number) obj).intValue();
                ScannerActivity scannerActivity = (ScannerActivity) obj2;
                ItemListAdapter itemListAdapter = scannerActivity.scanAdapter;
                ArrayList arrayList = itemListAdapter != null ? itemListAdapter.items : null;
                if (arrayList != null) {
                    // get throws IndexOutOfBoundsException for an index outside the list; a null
                    // adapter skips the branch entirely.
                    Object item = arrayList.get(intValue);
                    // Null entries and items of any other type are ignored.
                    if (item != null && (item instanceof ScanResultModel)) {
                        ah_2.t(scannerActivity, (ScanResultModel) item, "");
                    }
                }
                return unit;
            case 9:
                Uri uri = (Uri) obj;
                ig_2.n(uri, "photoURI");
                SearchViewHolder searchViewHolder = (SearchViewHolder) obj2;
                Context context = searchViewHolder.itemView.getContext();
                ig_2.m(context, "itemView.context");
                // The title joins the app_name string, one space and the export_as_pdf string.
                String title = StringUtils.concat(searchViewHolder.itemView.getContext().getString(R.string.app_name), " ", searchViewHolder.itemView.getContext().getString(R.string.export_as_pdf));
                String shareVia = searchViewHolder.itemView.getContext().getString(R.string.share_via);
                ig_2.m(shareVia, "itemView.context.getString(R.string.share_via)");
                // The one photo URI is passed as a single-element array, together with
                // Boolean.FALSE.
                pi_2.s(context, title, shareVia, new Uri[]{uri}, Boolean.FALSE);
                return unit;
            default:
                // Ids outside 0 to 9 land here and, through applyText's default branch, need a
                // TextView receiver and a String argument.
                applyText((String) obj);
                return unit;
        }
    }
}
