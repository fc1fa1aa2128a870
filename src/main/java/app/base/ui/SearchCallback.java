/*
 * A single one-argument callback whose caseId picks what happens when apply receives a value.
 * Cases 0 and 2, and any caseId other than 1, 3 or 4, go to handleResult with a Boolean. Case 1
 * saves images at a chosen ScanQuality, and cases 3 and 4 go to handleText with a String. The four
 * Object slots hold different types in each case, and the constructors fill the slots in different
 * orders. Each constructor must therefore be paired with the case that reads its slots the same
 * way.
 */
package app.base.ui;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.actions.HistoryFragment;
import app.actions.ImportCoroutine;
import app.actions.ProcessItemsCoroutine;
import app.camera.actions.DocumentType;
import app.dispatch.DispatchRunnable;
import app.docs.DocDraft;
import app.docs.DocResult;
import app.functions.Mapper;
import app.grouping.SaveImagesTask;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.navigation.AppBridge;
import app.pdfimport.PageRegistry;
import app.pdfimport.ScanQuality;
import kotlin.Unit;
import app.util.DocUtils;
import app.util.PrefsUtils;
import app.util2.CommonUtils;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.List;
import java.util.Objects;

import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchViewHolder;
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;

import ui.Logger2;

import v2.CounterPref;

public final class SearchCallback extends Lambda<Object> implements Mapper {
    /**
     * The third constructor fixes this to 3; the other two take it as their last argument.
     */
    public final int caseId;
    /**
     * In case 0, firstArg is the host activity, secondArg the AlertDialog, thirdArg the password
     * EditText and fourthArg the PasswordBaseActivity.
     */
    public final Object firstArg;
    public final Object fourthArg;
    public final Object secondArg;
    public final Object thirdArg;

    public SearchCallback(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        // Declares an arity of one, matching the single argument of apply.
        super(1);
        this.caseId = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
    }

    /**
     * hostActivity goes to firstArg and docResult to thirdArg. This is the layout that case 1 and
     * the rename branch of handleText read: secondArg holds the view model or mapper, and
     * fourthArg holds the Boolean or view model.
     */
    public SearchCallback(Object obj, DocResult docResult, Object obj2, AppCompatActivity hostActivity, int i) {
        super(1);
        this.caseId = i;
        this.secondArg = obj;
        this.thirdArg = docResult;
        this.fourthArg = obj2;
        this.firstArg = hostActivity;
    }

    /**
     * Pairs with case 3 of handleText, which reads fourthArg as the activity, firstArg as the
     * ObjectRef, secondArg as the File and thirdArg as the Mapper.
     */
    public SearchCallback(PasswordBaseActivity passwordBaseActivity, ObjectRef selectionState, File file, Mapper mapper) {
        super(1);
        this.caseId = 3;
        this.fourthArg = passwordBaseActivity;
        this.firstArg = selectionState;
        this.secondArg = file;
        this.thirdArg = mapper;
    }

    /**
     * Case 3 starts an import from the given string, and every other caseId that reaches here
     * renames a document to it.
     */
    public final void handleText(String str) {
        int i = this.caseId;
        Object obj = this.thirdArg;
        Object obj2 = this.secondArg;
        Object obj3 = this.firstArg;
        Object obj4 = this.fourthArg;
        switch (i) {
            case 3:
                ig_2.n(str, "it");
                PasswordBaseActivity passwordBaseActivity = (PasswordBaseActivity) obj4;
                ObjectRef selectionState = (ObjectRef) obj3;
                // The same ObjectRef goes both to the UI-thread runnable and to the
                // ImportCoroutine, so both act on one shared selection state.
                passwordBaseActivity.runOnUiThread(new DispatchRunnable(selectionState, 10));
                ah_2.g(passwordBaseActivity, new ImportCoroutine(str, passwordBaseActivity, (File) obj2, selectionState, (Mapper) obj));
                return;
            default:
                ig_2.n(str, "it");
                Mapper mapper = (Mapper) obj2;
                // The mapper is optional; when present, it sees the new title before the DocResult
                // is changed.
                if (mapper != null) {
                    mapper.apply(str);
                }
                DocResult docResult = (DocResult) obj;
                docResult.title = str;
                Logger2.debug();
                String path = docResult.path;
                // z becomes true for a null or empty path. For example, a path of null or "" takes
                // the view-model branch below, while "/a.pdf" goes to pi_2.n.
                boolean z = true;
                if (path != null && path.length() != 0) {
                    z = false;
                }
                if (z) {
                    ItemsViewModel itemsViewModel = (ItemsViewModel) obj4;
                    // With no view model, nothing is started and the new title exists only on the
                    // in-memory DocResult.
                    if (itemsViewModel != null) {
                        DocUtils.launchWithDefaults(CommonUtils.getViewModelScope(itemsViewModel), null, 0, (scope, cont) -> new ProcessItemsCoroutine(itemsViewModel, docResult, (AppCompatActivity) obj3).processItems(cont), 3);
                    }
                    return;
                }
                pi_2.n((AppCompatActivity) obj3, (ItemsViewModel) obj4, docResult);
                return;
        }
    }

    /**
     * Reacts to a yes-or-no outcome. Case 0 handles a password answer, case 2 continues or
     * abandons a scan, and case 1 and any other caseId remove a document from search results.
     */
    public final void handleResult(boolean z) {
        int i2 = 0;
        int i3 = this.caseId;
        Object obj = this.thirdArg;
        Object obj2 = this.secondArg;
        Object obj3 = this.firstArg;
        Object obj4 = this.fourthArg;
        switch (i3) {
            case 0:
                if (z) {
                    ig_2.R((AppCompatActivity) obj3);
                    ((AlertDialog) obj2).dismiss();
                    return;
                }
                // On a wrong answer, the field is emptied, shows the wrong_password hint in a
                // tinted colour and shakes. The dialog is not dismissed, so the user can try
                // again.
                EditText editText = (EditText) obj;
                editText.setText("");
                editText.setHint(R.string.wrong_password);
                HelperKt.tintHintText((PasswordBaseActivity) obj4, editText);
                HelperKt.shakeView(editText);
                return;
            // On false nothing happens. On true, the document is deleted through the holder's view
            // model if it has one, then the list is updated.
            case 1:
            default:
                if (z) {
                    ItemsViewModel itemVM = ((SearchViewHolder) obj3).getItemVM();
                    if (itemVM != null) {
                        itemVM.deleteDocument(new DocDraft((DocResult) obj2));
                    }
                    Context context = ((View) obj).getContext();
                    // The list changes only when the view's context is a SearchActivity. The entry
                    // in fourthArg is removed, then the current query is reapplied so the filtered
                    // view drops it.
                    SearchActivity searchActivity2 = context instanceof SearchActivity ? (SearchActivity) context : null;
                    if (searchActivity2 != null) {
                        searchActivity2.getItems().remove(obj4);
                        searchActivity2.filterItems(searchActivity2.searchQuery);
                        return;
                    }
                    return;
                }
                return;
            // The BooleanRef in firstArg is set to true before the answer is checked, so it is
            // marked for both outcomes.
            case 2:
                ((BooleanRef) obj3).element = true;
                if (z) {
                    int i4 = CameraActivity.initialZero;
                    HistoryFragment historyFragment = (HistoryFragment) obj2;
                    FragmentActivity activity = historyFragment.requireActivity();
                    ig_2.m(activity, "requireActivity()");
                    AppBridge.launchCamera$default(activity, i2);
                    // thirdArg and fourthArg are two lists that are checked independently after
                    // the camera launch. A non-empty thirdArg opens cropping, and a non-empty
                    // fourthArg opens the filter or viewer screen, so both can happen.
                    if (!((List) obj).isEmpty()) {
                        boolean isActive = CroppingActivity.companionFlag;
                        FragmentActivity cropActivity = historyFragment.requireActivity();
                        ig_2.m(cropActivity, "requireActivity()");
                        DocResult docResult = historyFragment.selectedItem;
                        Integer parentId = docResult != null ? docResult.parentId : null;
                        Number captureMode;
                        DocumentType cropType;
                        if (docResult != null && (captureMode = docResult.captureMode) != null) {
                            // captureMode indexes DocumentType.values(), so it must lie between
                            // zero and the number of constants minus one; for example, 0 picks the
                            // first declared constant. A value outside that range throws
                            // ArrayIndexOutOfBoundsException.
                            cropType = DocumentType.values()[captureMode.intValue()];
                        } else {
                            cropType = null;
                        }
                        AppBridge.launchCroppingWithDefaults$default(cropActivity, i2, null, null, parentId, cropType, null, 76);
                    }
                    if (!((List) obj4).isEmpty()) {
                        DocResult docResult2 = historyFragment.selectedItem;
                        if (docResult2 != null) {
                            DocumentType docType = null;
                            Number captureMode = docResult2.captureMode;
                            if (captureMode != null) {
                                docType = DocumentType.values()[captureMode.intValue()];
                            }
                            // PASSPORT and IDCARD go to the viewer; every other type, including
                            // null when captureMode is missing, goes to the filter screen.
                            if (docType != DocumentType.PASSPORT && docType != DocumentType.IDCARD) {
                                Object companion = FilterActivity.Companion;
                                FragmentActivity filterActivity = historyFragment.requireActivity();
                                ig_2.m(filterActivity, "requireActivity()");
                                CounterPref.openFilter(filterActivity, null, null, docResult2.parentId, docType, null, 38);
                                return;
                            }
                            Objects.toString(docType);
                            Logger2.debug();
                            Object companion2 = PelveVikActivity.Companion;
                            FragmentActivity viewerActivity = historyFragment.requireActivity();
                            ig_2.m(viewerActivity, "requireActivity()");
                            CounterPref.openViewer(viewerActivity, null, docResult2.parentId, docType, null, 38);
                            return;
                        }
                        return;
                    }
                    return;
                }
                ((HistoryFragment) obj2).getItemViewModel().reload(-5, null);
                // On false, the history items are reloaded, a saved flag is reset to false and the
                // shared PageRegistry.pages collection is emptied.
                Application application = AppDelegate.application;
                PrefsUtils.saveFlag(AppBridge.getApplicationContext(), false);
                PageRegistry.pages.clear();
                return;
        }
    }

    /**
     * Always returns Unit.INSTANCE. Cases 0, 2 and the default need a non-null Boolean,
     * since unboxing null throws NullPointerException.
     */
    @Override // app.functions.Mapper
    public final Object apply(Object obj) {
        kotlin.Unit unit = Unit.INSTANCE;
        int i = this.caseId;
        Object obj2 = this.thirdArg;
        Object obj3 = this.secondArg;
        Object obj4 = this.firstArg;
        switch (i) {
            case 0:
                handleResult(((Boolean) obj).booleanValue());
                return unit;
            // The input must be a ScanQuality. SaveImagesTask is started in the view model's scope
            // with the document, the Boolean from fourthArg, the activity and that quality.
            case 1:
                ScanQuality scanQuality = (ScanQuality) obj;
                ig_2.n(scanQuality, "it");
                ItemsViewModel itemsViewModel = (ItemsViewModel) obj3;
                DocUtils.launchWithDefaults(CommonUtils.getViewModelScope(itemsViewModel), null, 0, (scope, cont) -> new SaveImagesTask(itemsViewModel, (DocResult) obj2, (Boolean) this.fourthArg, (AppCompatActivity) obj4, scanQuality).run(cont), 3);
                return unit;
            case 2:
                handleResult(((Boolean) obj).booleanValue());
                return unit;
            // Cases 3 and 4 both go to handleText, which uses caseId again to choose between
            // importing and renaming.
            case 3:
                handleText((String) obj);
                return unit;
            case 4:
                handleText((String) obj);
                return unit;
            default:
                handleResult(((Boolean) obj).booleanValue());
                return unit;
        }
    }
}
