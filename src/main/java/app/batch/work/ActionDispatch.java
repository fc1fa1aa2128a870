/*
 * Wraps one of several deferred UI actions in a zero-argument Kotlin Lambda so it can be passed
 * wherever a ValueSupplier or a no-argument callback is expected. The constructor stores an
 * integer kind and two untyped objects, and execute switches on kind to cast them and run the
 * matching action. Both invoke and getValue just run execute and hand back Unit, so callers get
 * nothing beyond the side effects. The actions start the save-and-share coroutine for a batch
 * edit, pass a photo URI string to a helper, show a toast and dismiss a dialog, launch the folder
 * screen for a document, or resolve a search result's file path.
 */
package app.batch.work;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import app.base.ui.PasswordBaseActivity;
import kotlin.Unit;
import app.dialogs.EncoderBuilder;
import androidx.appcompat.app.AlertDialog;
import app.dispatch3.DispatchTask;
import app.docs.DocResult;
import app.functions.ValueSupplier;
import app.navigation.AppBridge;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.util.DocUtils;
import app.util.FilePathUtils;
import app.util2.CommonUtils;

import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.options.OptionsActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchViewHolder;

/**
 * kind fixes the types of context and payload: 0 BatchEditActivity and ObjectRef, 1
 * GroupActivity and Uri, 2 PasswordBaseActivity and AlertDialog, 3 OptionsActivity and Uri, 4
 * View and DocResult, others DocResult and SearchViewHolder. A mismatch throws ClassCastException
 * at the cast.
 */
public final class ActionDispatch extends Lambda<Object> implements ValueSupplier {

    /**
     * kind picks the branch in execute: values 0 to 4 have their own cases, and every other value
     * falls through to the default branch.
     */
    public final int kind;
    public final Object context;
    public final Object payload;


    /**
     * The 0 passed to the Lambda base is the arity, which matches invoke taking no arguments.
     */
    public ActionDispatch(Object context, int kind, Object payload) {
        super(0);
        this.kind = kind;
        this.context = (Object) context;
        this.payload = (Object) payload;

    }


    /**
     * Cases 0 and 4 return directly and the others break out, with the same effect. Only case 2
     * catches exceptions, so a failure in any other branch reaches the caller of invoke or
     * getValue.
     */
    public final void execute() {
        switch (kind) {
            case 0:
                BatchEditActivity batchActivity = (BatchEditActivity) context;
                int state = BatchEditActivity.DEFAULT_STATE;
                // ShareDocumentTask runs in the view model's scope and receives the ObjectRef
                // payload, which it later fills with the document's content URI. The null, 0 and 3
                // arguments are passed to DocUtils.launchWithDefaults unchanged.
                DocUtils.launchWithDefaults(CommonUtils.getViewModelScope(batchActivity.getViewModel()), null, 0, new ShareDocumentTask(batchActivity, (ObjectRef) payload, null), 3);
                DefaultFilterLookup filterLookup = new DefaultFilterLookup(batchActivity, 1);
                EncoderBuilder builder = new EncoderBuilder(batchActivity);
                // The dialog builder and filter lookup are handed to a DispatchTask posted with
                // runOnUiThread, so the dialog work runs on the main thread even when execute is
                // called from another thread.
                batchActivity.runOnUiThread(new DispatchTask(batchActivity, builder, filterLookup, 8));
                return;

            case 1:
                GroupActivity act = (GroupActivity) context;

                // The Uri payload is turned into its string form and passed to the helper together
                // with the activity's current DocResult.
                String groupUri = ((Uri) payload).toString();
                ig_2.m(groupUri, "photoURI.toString()");
                pi_2.k(act, groupUri, act.getDocResult(), null, 4);

                Application app4 = act.getApplication();
                // An instanceof check is used instead of a plain cast, so an Application that is
                // not an AppDelegate is skipped rather than throwing. When it is an AppDelegate,
                // its failedCallback is cleared.
                final AppDelegate ivDelegate =
                        app4 instanceof AppDelegate ? (AppDelegate) app4 : null;
                if (ivDelegate != null) {
                    ivDelegate.failedCallback = null;
                }
                break;

            case 2:
                // The PasswordBaseActivity is held only as a Context, which is all that
                // Toast.makeText and getString need.
                Context baseActivity = (PasswordBaseActivity) context;
                final AlertDialog progressDialog = (AlertDialog) payload;

                // Any Throwable from showing the toast or dismissing the dialog is caught and
                // passed to the helper, so it does not reach the caller of execute.
                try {
                    Toast.makeText(baseActivity, baseActivity.getString(R.string.mtrl_picker_invalid_format), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                } catch (Throwable th) {
                    ig_2.v(th);
                }
                break;


            case 3:
                OptionsActivity ivcvActivity = (OptionsActivity) context;

                String optionsUri = ((Uri) payload).toString();
                ig_2.m(optionsUri, "photoURI.toString()");
                // This mirrors case 1, but it passes the activity's view binding where case 1
                // passes a DocResult.
                pi_2.k(ivcvActivity, optionsUri, ivcvActivity.getViewBinding(), null, 4);

                Application application = ivcvActivity.getApplication();
                AppDelegate delegate = application instanceof AppDelegate ? (AppDelegate) application : null;
                if (delegate != null) {
                    delegate.failedCallback = null;
                }
                break;

            case 4:
                boolean flag = FolderActivity.STATE_FLAG;
                View view = (View) context;
                int aInt = 0;
                DocResult d = (DocResult) payload;

                ig_2.m(view.getContext(), "context");
                // The folder id defaults to 0 when the document has no parent. For example, a
                // parentId of 12 is passed as 12, and a null parentId is passed as 0.
                Integer parentId = d.parentId;
                if (parentId != null) {
                    aInt = parentId.intValue();
                }
                // Boolean.TRUE and 48 are passed through to AppBridge unchanged.
                AppBridge.launchFolderWithDefaults(view.getContext(), aInt, Boolean.TRUE, d, 48);
                return;

            default:
                DocResult docResult = (DocResult) context;
                String pathString = docResult.path;
                // Nothing happens when the document has no path, or when FilePathUtils cannot turn
                // the parsed Uri into a file path.
                if (pathString != null) {
                    SearchViewHolder viewHolder3 = (SearchViewHolder) payload;

                    Context context3 = viewHolder3.itemView.getContext();
                    ig_2.m(context3, "itemView.context");
                    Uri parsedUri = Uri.parse(pathString);
                    ig_2.m(parsedUri, "parse(it)");
                    String filePath = FilePathUtils.getPath(context3, parsedUri);
                    if (filePath != null) {
                        Context context4 = viewHolder3.itemView.getContext();
                        ig_2.m(context4, "itemView.context");
                        ig_2.g0(context4, filePath);
                    }
                }


        }
    }

    /** The row menu entry: runs the action. */
    @Override
    public final kotlin.Unit invoke() {
        execute();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object getValue() {
        // Always returns the shared Unit instance after running the action.
        execute();
        return Unit.INSTANCE;
    }

}
