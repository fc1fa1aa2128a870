package app.util;

import android.content.Context;

import app.actions.ImportActionLambda;
import pdf.scanner.docscanner.scannerapp.free.MainActivity;
import androidx.recyclerview.selection.SelectionTracker;

/**
 * ScannerHelpers under the short names its callers use: h checks the storage permission, g
 * switches the home screen into or out of selection mode.
 */
public abstract class h9_2 extends ScannerHelpers {

    public static boolean h(Context context) {
        return hasStoragePermission(context);
    }

    public static void g(MainActivity activity, SelectionTracker tracker, int maxSelection, ImportActionLambda moveFiles, kotlin.jvm.functions.Function0 mergeFilesInSameFolder, kotlin.jvm.functions.Function0 deleteFiles, kotlin.jvm.functions.Function0 makeAMultiDocFiles) {
        updateSelectionUi(activity, tracker, maxSelection, moveFiles, mergeFilesInSameFolder, deleteFiles, makeAMultiDocFiles);
    }
}
