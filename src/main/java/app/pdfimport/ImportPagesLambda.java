/*
 * Coroutine body that imports a list of file URIs as pages. It empties the shared
 * ActionHolder.pages list, resets the FilterActivity page counter, and then appends a PageImage
 * for each URI whose path passes ig_2.t. When the host is OpenWithActivity, each page comes from a
 * background SaveBitmapCoroutine whose PageLoadLambda callback adds it and clears
 * ScannerHelpers.abandonImportProcess, while this loop sleeps until the flag drops. Other hosts
 * add the page straight from the URI. After the last URI it either calls
 * AppBridge.launchCroppingForResult or sets RESULT_OK, then finishes the activity.
 */
package app.pdfimport;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.coroutine.DispatcherHolder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.dispatch3.UiRunnable;
import app.docs.PageImage;
import files.FileUtils;
import app.functions.Combiner;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.navigation.AppBridge;
import kotlin.coroutines.Continuation;
import saving.SaveBitmapCoroutine;
import suspending.SuspendBlock;
import ui.Logger2;
import app.util.DocUtils;
import app.util.ScannerHelpers;
import v2.CounterPref;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.OpenWithActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;
import kotlinx.coroutines.GlobalScope;

public final class ImportPagesLambda extends SuspendBlock implements Combiner {
    /**
     * Set by create to the receiver passed in, then cast to CoroutineScope at the start of
     * invokeSuspend.
     */
    public Object scope;
    public final AppCompatActivity activity;
    public final ArrayList uris;
    public final Integer requestCode;
    public final Boolean returnResult;

    public ImportPagesLambda(
        AppCompatActivity hostActivity,
        ArrayList uriList,
        Integer requestCode,
        Boolean returnResult,
        Continuation continuation) {
        // Arity 2 matches combine's two arguments, scope and continuation.
        super(2, continuation);
        this.activity = hostActivity;
        this.uris = uriList;
        this.requestCode = requestCode;
        this.returnResult = returnResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance carrying the four captured values, so the scope field
        // belongs to that run alone.
        ImportPagesLambda lambda =
                new ImportPagesLambda(
                        activity, uris, requestCode, returnResult, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // Runs the body at once with Unit as the resumed value, and returns Unit
        // whatever invokeSuspend returns.
        ImportPagesLambda lambda = (ImportPagesLambda) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit result = Unit.INSTANCE;
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Checked exceptions (from Thread.sleep) are rethrown unchanged
        try {
            ig_2.s0(obj);
            CoroutineScope coroutineScope = (CoroutineScope) scope;
            // Clearing the shared list and counter first makes page indices start from 0 for this
            // import; pages left from an earlier import are dropped.
            ActionHolder.pages.clear();
            FilterActivity.pageCounter.setIntValue(0);
            activity.runOnUiThread(new UiRunnable(5));
            // Starts at -1 because it is incremented before use, so the first URI is position 0
            // and the last is uris.size() - 1.
            int position = -1;
            for (Object next : uris) {
                Uri fileUri = (Uri) next;
                position++;
                // Records whether this iteration launched a background load; only then does the
                // later wait run.
                boolean loadLaunched = false;
                // Created fresh per URI; on the direct path nothing fills it, so pages added there
                // carry a null bitmap.
                ObjectRef bitmapHolder = new ObjectRef();
                try {
                    ig_2.k(fileUri.getPath());
                    String path = fileUri.getPath();
                    ig_2.k(path);
                    if (!ig_2.t(path)) {
                        ArrayList pageList = ActionHolder.pages;
                        // The index the new page will take, e.g. with two pages already in the
                        // list the next page gets index 2.
                        int size = pageList.size();
                        ObjectRef uriHolder = new ObjectRef();
                        AppCompatActivity hostActivity = activity;
                        OpenWithActivity openWithActivity = null;
                        if (hostActivity instanceof OpenWithActivity) {
                            openWithActivity = (OpenWithActivity) hostActivity;
                        }
                        if (openWithActivity != null) {
                            ImageView imageView = (ImageView) hostActivity.findViewById(R.id.imageView2);
                            Logger2.log();
                            PageLoadLambda pageLoad = new PageLoadLambda(
                                    uriHolder,
                                    bitmapHolder,
                                    size,
                                    fileUri,
                                    pageList
                            );
                            // The whole cache directory is emptied on every iteration that takes
                            // this path, before the save coroutine is launched.
                            File cacheDir = activity.getCacheDir();
                            ig_2.m(cacheDir, "context.cacheDir");
                            FileUtils.clearDirectory(cacheDir);
                            // The save runs on DispatcherHolder.background in GlobalScope, so it
                            // is not tied to this coroutine's scope; pageLoad is the callback that
                            // adds the page.
                            DocUtils.launchCoroutine(GlobalScope.INSTANCE, DispatcherHolder.background, new SaveBitmapCoroutine(activity, fileUri, pageLoad, null));
                            loadLaunched = true;
                        }
                        if (openWithActivity == null) {
                            Bitmap bitmap = (Bitmap) bitmapHolder.element;

                            // uriHolder is never filled on this path, so the page always takes the
                            // original fileUri.
                            Uri uri = (Uri) uriHolder.element;
                            if (uri == null) {
                                uri = fileUri;
                            }
                            String uriString = uri.toString();

                            // Append a PageImage to the global list
                            pageList.add(new PageImage(size, 0, uriString, bitmap, null, 948));
                            // Cleared here to match what PageLoadLambda does after its own add.
                            ScannerHelpers.abandonImportProcess = false;
                        }
                    }
                } catch (Exception exception) {
                    // Any exception for one URI is only logged. The loop still reaches the counter
                    // update and last-URI check, so a failing final URI still ends the import.
                    Throwable cause = exception.getCause();
                    exception.getMessage();
                    Objects.toString(cause);
                    Logger2.log();
                }

                Logger2.log();
                OpenWithActivity openWithActivity2 = null;
                if (activity instanceof OpenWithActivity) {
                    openWithActivity2 = (OpenWithActivity) activity;
                }
                // Only OpenWithActivity waits, and only when a background load was launched. The
                // loop sleeps at least once and exits only when the flag becomes false.
                if (openWithActivity2 != null && loadLaunched) {
                    // Wait until the background load has added the page
                    do {
                        // Thread.sleep blocks the thread this body runs on between polls;
                        // PageLoadLambda sets the flag to false after adding its page.
                        Thread.sleep(100L);
                        Logger2.log();
                    } while (ScannerHelpers.abandonImportProcess);
                }
                Logger2.log();
                CounterPref counter = FilterActivity.pageCounter;
                counter.getIntValue();

                Logger2.log();
                // Setting the flag back to true arms the wait for the next URI, which ends only
                // once that URI's callback clears it.
                ScannerHelpers.abandonImportProcess = true;
                // Advanced once per URI whether or not a page was added, e.g. three URIs move it
                // from 0 to 3 when nothing else writes it meanwhile.
                counter.setIntValue(counter.getIntValue() + 1);
                counter.getIntValue();
                boolean isLast = true;
                // The loop position identifies the last URI, even when a URI appears more than
                // once in the list.
                if (position != uris.size() - 1) {
                    isLast = false;
                }
                if (isLast) {
                    // If no page was added at all, the activity finishes without any result being
                    // set.
                    if (ActionHolder.pages.size() > 0) {
                        // When ig_2.c(returnResult, TRUE) holds, the import goes on through
                        // AppBridge.launchCroppingForResult with request code 1234 and the given
                        // requestCode; otherwise RESULT_OK (-1) is set.
                        if (ig_2.c(returnResult, Boolean.TRUE)) {
                            boolean cropFlag = CroppingActivity.companionFlag;
                            AppBridge.launchCroppingForResult(activity, 1234, requestCode, null, returnResult, null, null, 232);
                        } else {
                            activity.setResult(-1);
                        }
                    }
                    // A non-empty list always returns here on its last iteration; the return after
                    // the loop is reached only for an empty URI list, which leaves the activity
                    // open.
                    activity.finish();
                    return Unit.INSTANCE;
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked ones included, be thrown without
     * being declared; the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
