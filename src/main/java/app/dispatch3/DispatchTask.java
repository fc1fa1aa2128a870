/*
 * Runs one of several UI actions, chosen by kind, on three untyped slots, so a single Runnable
 * type can be posted from different call sites. run() casts target, arg1 and arg2 to the types its
 * branch expects. Kinds 8, 9 and 11 share one recipe: build a progress dialog over the shared
 * PageRegistry.pages list, set its total and starting count, start a DialogTaskRunnable thread,
 * then attach a DismissCallbackListener around the supplied ValueSupplier. Kind 7 refreshes two
 * counter labels, kind 10 stores a new progress dialog in a reference, and every other kind
 * changes signature selection in the hosting SignActivity.
 */
package app.dispatch3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bradetro.line.adsmanager.NativeAdPair;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.util.ScannerHelpers;

import java.util.ArrayList;
import java.util.List;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;

import app.functions.ValueSupplier;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import app.pdfimport.DismissCallbackListener;
import app.pdfimport.PageRegistry;
import app.prefs.CounterPref;
import app.signature2.DraggableSignView;
import signature.SignatureFragment;
import app.docs.Signature2;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.merge.DialogTaskRunnable;

public final class DispatchTask implements Runnable {
    /**
     * arg1, arg2 and target have no fixed type; run() casts them per kind without checks, so
     * values that do not match the kind fail with ClassCastException.
     */
    public final Object arg1;
    public final Object arg2;
    // Selects which action run() performs on target, arg1 and arg2.
    public final int kind;
    public final Object target;

    /**
     * Parameters arrive as target, arg1, arg2, kind, which differs from the field declaration
     * order.
     */
    public DispatchTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // Stays null unless the fragment's host is a SignActivity, which keeps the default branch
        // from acting on any other activity.
        SignActivity signActivity = null;
        switch (i) {
            case 4:
                // Kind 4 hands the frame, ad pair and view straight to
                // NativeAdPair.populateLayout.
                NativeAdPair.populateLayout((FrameLayout) this.target, (NativeAdPair) this.arg1, (View) this.arg2);
                return;
            case 7:
                TextView textView = (TextView) this.target;
                IntRef intRef = (IntRef) this.arg1;
                TextView textView2 = (TextView) this.arg2;
                CounterPref counterPref = FilterActivity.counter;
                // The first label shows the reference's current element; the second shows the
                // stored count plus one, so a stored count of 2 reads 3.
                textView.setText(String.valueOf(intRef.element));
                textView2.setText(String.valueOf(counterPref.getCount() + 1));
                return;
            case 8:
                // The dialog cannot be cancelled by back or an outside touch, so it closes only
                // when dismissed from code. The pages are processed on a new thread in mode 2.
                // Like the other variants, it is shown only on a live activity.
                final BatchEditActivity batchActivity = (BatchEditActivity) this.target;
                final AlertDialog.Builder encoderBuilder = (AlertDialog.Builder) this.arg1;
                final ValueSupplier a = (ValueSupplier) this.arg2;
                int i4 = BatchEditActivity.instanceCount;
                ig_2.n(batchActivity, "this$0");
                ig_2.n(encoderBuilder, "$builder");
                ig_2.n(a, "$a");
                // The same list object is read for the total here and handed to the worker thread.
                final ArrayList arrayList = PageRegistry.pages;
                View inflate = batchActivity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
                encoderBuilder.setView(inflate);
                final AlertDialog dialog = encoderBuilder.create();
                ig_2.m(dialog, "builder.create()");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // A failure from show() is caught so the labels, the worker thread and the dismiss
                // listener are still set up.
                try {
                    if (!batchActivity.isFinishing() && !batchActivity.isDestroyed()) {
                        dialog.show();
                    }
                } catch (Throwable th0) {
                    ig_2.v(th0);
                }
                final TextView textView3 = (TextView) inflate.findViewById(R.id.progress_count);
                ((TextView) inflate.findViewById(R.id.progress_total)).setText(String.valueOf(arrayList.size()));
                textView3.setText(String.valueOf(FilterActivity.counter.getCount()));
                // The worker is handed the dialog, the count label and the inflated view; this
                // task keeps no reference to them after returning.
                new Thread(new DialogTaskRunnable(batchActivity, arrayList, dialog, textView3, inflate, 2)).start();
                // Listener variant 1 is invoked when the dialog is dismissed and is given the
                // caller's supplier.
                dialog.setOnDismissListener(new DismissCallbackListener(a, 1));
                return;
            case 9:
                // Kind 9 follows the kind 8 recipe for FilterActivity, except that entries in
                // PageRegistry.items are left out of both numbers, the worker runs in mode 3 and
                // the listener is variant 2.
                final FilterActivity filterActivity = (FilterActivity) this.target;
                final AlertDialog.Builder encoderBuilder2 = (AlertDialog.Builder) this.arg1;
                final ValueSupplier a2 = (ValueSupplier) this.arg2;
                CounterPref counterPref2 = FilterActivity.counter;
                ig_2.n(filterActivity, "this$0");
                ig_2.n(encoderBuilder2, "$builder");
                ig_2.n(a2, "$a");
                final ArrayList arrayList2 = PageRegistry.pages;
                final View inflate2 = filterActivity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
                encoderBuilder2.setView(inflate2);
                final AlertDialog dialog2 = encoderBuilder2.create();
                ig_2.m(dialog2, "builder.create()");
                dialog2.setCancelable(false);
                dialog2.setCanceledOnTouchOutside(false);
                try {
                    if (!filterActivity.isFinishing() && !filterActivity.isDestroyed()) {
                        dialog2.show();
                    }
                } catch (Throwable th) {
                    ig_2.v(th);
                }
                final TextView textView4 = (TextView) inflate2.findViewById(R.id.progress_count);
                ((TextView) inflate2.findViewById(R.id.progress_total)).setText(String.valueOf(arrayList2.size() - PageRegistry.items.size()));
                textView4.setText(String.valueOf(FilterActivity.adCounter - PageRegistry.items.size()));
                new Thread(new DialogTaskRunnable(filterActivity, arrayList2, dialog2, textView4, inflate2, 3)).start();
                dialog2.setOnDismissListener(new DismissCallbackListener(a2, 2));
                return;
            case 10:
                // Kind 10 puts the dialog returned by showProgressDialog into the reference's
                // element, replacing any earlier value.
                ObjectRef selectionState = (ObjectRef) this.target;
                AppCompatActivity hostActivity = (AppCompatActivity) this.arg1;
                // The passed size is the list size minus one: a 5-item list gives 4, an empty list
                // gives -1.
                selectionState.element = ScannerHelpers.showProgressDialog(hostActivity, ((List) this.arg2).size() - 1, androidx.activity.v_2.u0);
                return;
            case 11:
                // Kind 11 repeats the kind 8 recipe for PelveVikActivity, starting the count at
                // PelveVikActivity.adCounter, running the worker in mode 4 and using listener
                // variant 3.
                final PelveVikActivity viewerActivity = (PelveVikActivity) this.target;
                final AlertDialog.Builder encoderBuilder3 = (AlertDialog.Builder) this.arg1;
                final ValueSupplier a3 = (ValueSupplier) this.arg2;
                CounterPref counterPref3 = PelveVikActivity.counterPref;
                ig_2.n(viewerActivity, "this$0");
                ig_2.n(encoderBuilder3, "$builder");
                ig_2.n(a3, "$a");
                final ArrayList arrayList3 = PageRegistry.pages;
                final View inflate3 = viewerActivity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
                encoderBuilder3.setView(inflate3);
                final AlertDialog dialog3 = encoderBuilder3.create();
                ig_2.m(dialog3, "builder.create()");
                dialog3.setCancelable(false);
                dialog3.setCanceledOnTouchOutside(false);
                try {
                    if (!viewerActivity.isFinishing() && !viewerActivity.isDestroyed()) {
                        dialog3.show();
                    }
                } catch (Throwable th2) {
                    ig_2.v(th2);
                }
                final TextView textView5 = (TextView) inflate3.findViewById(R.id.progress_count);
                ((TextView) inflate3.findViewById(R.id.progress_total)).setText(String.valueOf(arrayList3.size()));
                textView5.setText(String.valueOf(PelveVikActivity.adCounter));
                new Thread(new DialogTaskRunnable(viewerActivity, arrayList3, dialog3, textView5, inflate3, 4)).start();
                dialog3.setOnDismissListener(new DismissCallbackListener(a3, 3));
                return;
            default:
                // Reached for every kind not listed above. A null signature selects the dragged
                // view in SignActivity; a non-null one clears the selection by passing null.
                Signature2 signature2 = (Signature2) this.target;
                SignatureFragment tempViewModel = (SignatureFragment) this.arg1;
                DraggableSignView this_with = (DraggableSignView) this.arg2;
                int i5 = SignatureFragment.defaultIndex;
                ig_2.n(tempViewModel, "$this_runCatching");
                ig_2.n(this_with, "$it");
                if (signature2 == null) {
                    // If the fragment is detached or hosted elsewhere, getActivity() yields no
                    // SignActivity and the branch does nothing.
                    FragmentActivity activity = tempViewModel.getActivity();
                    if (activity instanceof SignActivity) {
                        signActivity = (SignActivity) activity;
                    }
                    if (signActivity != null) {
                        signActivity.updateSelection(this_with);
                        return;
                    }
                    return;
                }
                FragmentActivity activity2 = tempViewModel.getActivity();
                if (activity2 instanceof SignActivity) {
                    signActivity = (SignActivity) activity2;
                }
                if (signActivity != null) {
                    int i6 = SignActivity.DEFAULT_FLAG;
                    signActivity.updateSelection(null);
                    return;
                }
                return;
        }
    }
}
