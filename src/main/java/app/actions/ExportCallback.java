/*
 * Builds file-provider content URIs for the documents held in a shared selection reference and
 * passes them, with a title and a chooser label, to pi_2.s; failures inside the export end in one
 * toast. As a one-argument Kotlin lambda, apply receives a ScanQuality, runs exportAndShare and
 * returns Unit. The selection is read from the ObjectRef when apply runs, not when the callback is
 * built, so the caller may fill or replace it in between.
 */
package app.actions;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.collections.CollectionsKt;
import app.docs.DocResult;
import app.functions.Mapper;
import kotlin.Unit;
import app.pdfimport.ScanQuality;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.util.FilePathUtils;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import pdf.scanner.docscanner.scannerapp.free.R;

import ui.Logger2;

/**
 * Exports every DocResult in passwordCallback.element as a content URI and opens a share chooser
 * titled with the app name and the export label. Kind 0 and any other kind run identical code.
 */
public final class ExportCallback extends Lambda<Object> implements Mapper {
    public final int kind;
    public final HistoryFragment fragment;
    /**
     * Shared with the code that built this callback; its element must be an Iterable of DocResult,
     * and a wrong type fails the cast inside the try and ends in the toast.
     */
    public final ObjectRef passwordCallback;

    public ExportCallback(HistoryFragment homeFragment, ObjectRef selectionState, int i) {
        // Arity 1 matches the single argument apply takes.
        super(1);
        this.kind = i;
        this.fragment = homeFragment;
        this.passwordCallback = selectionState;
    }

    public final void exportAndShare(ScanQuality scanQuality) {
        int i = this.kind;
        ObjectRef selectionState = this.passwordCallback;
        switch (i) {
            case 0:
                ig_2.n(scanQuality, "it");
                Fragment fragment3 = this.fragment;
                try {
                    FragmentActivity activity = fragment3.getActivity();
                    // A fragment with no activity does nothing at all: no share and no toast.
                    if (activity != null) {
                        String string = fragment3.getString(R.string.app_name) + " " + fragment3.getString(R.string.export_as_pdf);
                        String string2 = fragment3.getString(R.string.share_via);
                        ig_2.m(string2, "getString(R.string.share_via)");
                        Iterable<DocResult> iterable = (Iterable) selectionState.element;
                        // Collections report their own size here; any other Iterable gets 10, used
                        // only as the list's starting capacity.
                        int i3 = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                        ArrayList arrayList = new ArrayList(i3);
                        Iterator<DocResult> it = iterable.iterator();
                        while (it.hasNext()) {
                            DocResult docResult = (DocResult) it.next();
                            FragmentActivity arg2 = fragment3.getActivity();
                            ig_2.k(arg2);
                            Context context = fragment3.getActivity();
                            // The authority is the package name plus ".provider";
                            // FileProvider.getUriForFile throws IllegalArgumentException when no
                            // provider has that authority or the file lies outside its configured
                            // paths, and that lands in the catch.
                            String arg3 = (context != null ? context.getPackageName() : null) + ".provider";
                            FragmentActivity arg4 = fragment3.requireActivity();
                            ig_2.m(arg4, "requireActivity()");
                            // The stored path is parsed as a Uri, turned into a filesystem path by
                            // FilePathUtils.getPath, then wrapped as a File for the provider.
                            Uri result = Uri.parse(docResult.path);
                            ig_2.m(result, "parse(data.path)");
                            // One URI per document in iteration order; an empty selection still
                            // reaches the share step with an empty array.
                            arrayList.add(FileProvider.getUriForFile(arg2, arg3, new File(FilePathUtils.getPath(arg4, result))));
                        }
                        Uri[] uriArr = (Uri[]) arrayList.toArray(new Uri[0]);
                        pi_2.s(activity, string, string2, (Uri[]) Arrays.copyOf(uriArr, uriArr.length), Boolean.FALSE);
                    }
                } catch (Throwable th) {
                    // Any throwable, from a string lookup to a failed path resolution, aborts the
                    // whole batch, so no partial list is shared.
                    th.toString();
                    Logger2.log();
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(fragment3.requireActivity(), fragment3.getString(R.string.something_went_wrong), 0).show();
                }
                break;
            // Mirror of case 0 with its own local names; a change to one branch must be copied to
            // the other.
            default:
                ig_2.n(scanQuality, "it");
                Fragment fragment = this.fragment;
                try {
                    FragmentActivity activity2 = fragment.getActivity();
                    if (activity2 != null) {
                        String string = fragment.getString(R.string.app_name) + " " + fragment.getString(R.string.export_as_pdf);
                        String string2 = fragment.getString(R.string.share_via);
                        ig_2.m(string2, "getString(R.string.share_via)");
                        Iterable<DocResult> iterable = (Iterable) selectionState.element;
                        int i3 = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                        ArrayList arrayList = new ArrayList(i3);
                        Iterator<DocResult> it = iterable.iterator();
                        while (it.hasNext()) {
                            DocResult docResult = (DocResult) it.next();
                            FragmentActivity arg2 = fragment.getActivity();
                            ig_2.k(arg2);
                            Context context = fragment.getActivity();
                            String arg3 = (context != null ? context.getPackageName() : null) + ".provider";
                            FragmentActivity arg4 = fragment.requireActivity();
                            ig_2.m(arg4, "requireActivity()");
                            Uri result = Uri.parse(docResult.path);
                            ig_2.m(result, "parse(data.path)");
                            arrayList.add(FileProvider.getUriForFile(arg2, arg3, new File(FilePathUtils.getPath(arg4, result))));
                        }
                        Uri[] uriArr = (Uri[]) arrayList.toArray(new Uri[0]);
                        pi_2.s(activity2, string, string2, (Uri[]) Arrays.copyOf(uriArr, uriArr.length), Boolean.FALSE);
                    }
                } catch (Throwable th) {
                    th.toString();
                    Logger2.log();
                    Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.something_went_wrong), 0).show();
                }
                break;
        }
    }

    /**
     * The cast to ScanQuality sits outside the try, so a wrong argument type throws to the caller
     * instead of showing the toast.
     */
    public Object apply(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                exportAndShare((ScanQuality) obj);
                break;
            default:
                exportAndShare((ScanQuality) obj);
                break;
        }
        return unit;
    }
}
