/*
 * Runs one of three steps of the signing flow on the calling thread, chosen by mode. Any mode
 * other than 0 or 1 prepares and processes every registered page, then runs mode 1 after the last
 * one. Mode 1 collects the pages' cropped bitmaps and passes them to pi_2.f together with the
 * target file path and a mode 0 runner. Mode 0 launches SignedPdfSaver on
 * DispatcherHolder.dispatcher. The steps share state through the static PageRegistry lists and
 * through SignActivity fields such as isResumed, which the page loop polls to know when a page is
 * finished.
 */
package app.signature2;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import base.AppState;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import coroutines.AppDao;
import app.coroutine.DispatcherHolder;

import app.functions.ValueSupplier;

import app.util.DocUtils;
import app.util.ImageUtils;
import app.util.ScanUtils;
import app.util.ScannerHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import app.docs.PageImage;

import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;

import app.filtering.SignatureApplier;

import app.pdfimport.PageRegistry;

import ui.Logger2;

import v2.ProgressCounter;

public final class SignActionRunner extends Lambda<Object> implements ValueSupplier {
    /**
     * 0 saves, 1 gathers bitmaps, and any other value processes pages.
     */
    public final int mode;
    public final SignActivity activity;
    /**
     * The PDF file read by SignedPdfSaver, whose absolute path mode 1 passes on.
     */
    public final File file;

    public SignActionRunner(SignActivity signActivity, File file, int i) {
        super(0);
        this.mode = i;
        this.activity = signActivity;
        this.file = file;
    }

    /**
     * Mode 0 and mode 1 return quickly, but the page-processing mode blocks the calling thread in
     * 100 ms sleeps until every page is done.
     */
    public final void runAction() {
        try {
            // Coroutines started here use the shared AppDao.instance scope rather than a scope
            // owned by the activity.
            kotlinx.coroutines.CoroutineScope scope = AppDao.instance;
            int action = this.mode;
            SignActivity signActivity = this.activity;
            File file1 = this.file;
            switch (action) {
                case 0: {
                    // Only launches the save and returns; SignedPdfSaver writes the stamped PDF
                    // and sets hasLoaded.
                    DocUtils.launchWithDefaults(scope, DispatcherHolder.dispatcher, 0, new SignedPdfSaver(signActivity, file1, null), 2);
                    return;
                }
                case 1: {
                    ArrayList pages = PageRegistry.pages;
                    ArrayList selectedPages = new ArrayList<>();
                    // selectedPages gathers the pages whose selected flag is checked against TRUE;
                    // only its emptiness is used below.
                    for (Object item : pages) {
                        if (ig_2.c(((PageImage) item).selected, Boolean.TRUE)) {
                            selectedPages.add(item);
                        }
                    }
                    boolean hasSelection = !selectedPages.isEmpty();
                    signActivity.getDocument();
                    Logger2.log();
                    // The early return, which marks the activity loaded, needs three conditions:
                    // nothing selected, a non-empty document path, and a null or empty
                    // PageRegistry.items.
                    if (!hasSelection) {
                        String fileUri = signActivity.getDocument().path;
                        if (fileUri != null && fileUri.length() != 0) {
                            ArrayList items = PageRegistry.items;
                            if (items == null || items.isEmpty()) {
                                signActivity.hasLoaded = true;
                                Logger2.log();
                                return;
                            }
                        }
                    }
                    signActivity.getDocument();
                    Logger2.log();
                    ArrayList allPages = new ArrayList<>();
                    PageRegistry.items.size();
                    ArrayList currentPages = PageRegistry.pages;
                    currentPages.size();
                    Logger2.log();
                    // allPages is a snapshot of PageRegistry.pages, but it holds the same
                    // PageImage objects, so updates below change the registry entries too.
                    allPages.addAll(currentPages);
                    // The new list is sized from the source list, and 10 is only the fallback for
                    // inputs that are not collections.
                    ArrayList preparedPages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allPages, 10));
                    for (PageImage pageImage : (ArrayList<PageImage>) allPages) {
                        String currentFinalImg = pageImage.finalImg;
                        String finalImg;
                        // A page with no final image gets one by cropping it to a file, while an
                        // existing path is kept.
                        if (currentFinalImg == null || currentFinalImg.length() == 0) {
                            finalImg = ScanUtils.cropToFile(signActivity, pageImage);
                        } else {
                            finalImg = pageImage.finalImg;
                        }
                        pageImage.finalImg = finalImg;
                        // The cropped bitmap is decoded only when missing, so a page already in
                        // memory is not loaded again.
                        if (pageImage.croppedBitmap == null) {
                            Uri finalUri = Uri.parse(finalImg);
                            pageImage.croppedBitmap = ScannerHelpers.loadScaledBitmap(finalUri, null);
                        }
                        preparedPages.add(pageImage);
                    }
                    // ImportViewModelState is launched without being awaited, so it runs alongside
                    // the rest of this method.
                    DocUtils.launchWithDefaults(scope, DispatcherHolder.dispatcher, 0, new ImportViewModelState(signActivity, null), 2);
                    // isCropping is set only when no signatures have been placed on the activity.
                    if (signActivity.getSignatures().isEmpty()) {
                        signActivity.isCropping = true;
                    }
                    Boolean bFalse = Boolean.FALSE;
                    ArrayList bitmaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(preparedPages, 10));
                    for (PageImage pageImage : (ArrayList<PageImage>) preparedPages) {
                        // A page whose croppedBitmap is still null adds a null entry to bitmaps,
                        // keeping list positions aligned with pages.
                        Objects.toString(pageImage.croppedBitmap);
                        Logger2.log();
                        bitmaps.add(pageImage.croppedBitmap);
                    }
                    String absolutePath = file1.getAbsolutePath();
                    // The save step goes along as a new mode 0 runner for the same activity and
                    // file.
                    pi_2.f(signActivity, bFalse, bitmaps, absolutePath, new SignActionRunner(signActivity, file1, 0));
                    Logger2.log();
                    return;
                }
                default: {
                    // nextAction is mode 1 for the same activity and file, run once the last page
                    // index is reached.
                    SignActionRunner nextAction = new SignActionRunner(signActivity, file1, 1);
                    AppState abstractState = signActivity.defaultFilter;

                    ArrayList items = PageRegistry.items;
                    // When items holds entries, pages is rebuilt as items followed by the old
                    // pages, and items is not cleared. For example, items [A, B] and pages [C]
                    // give pages [A, B, C].
                    if (items != null && !items.isEmpty()) {
                        ArrayList mergedPages = new ArrayList();
                        items.size();
                        ArrayList pages = PageRegistry.pages;
                        pages.size();
                        Logger2.log();
                        mergedPages.addAll(items);
                        mergedPages.addAll(pages);
                        pages.clear();
                        pages.addAll(mergedPages);
                    }

                    // i is the page index passed to SignatureApplier; the negative check throws if
                    // the counter wraps past Integer.MAX_VALUE.
                    int i = 0;
                    for (Object next : PageRegistry.pages) {
                        int nextIndex = i + 1;
                        if (i < 0) {
                            throw new ArithmeticException("Index overflow has happened.");
                        }
                        PageImage pageImage = (PageImage) next;
                        // Each page is flagged selected while it is handled and unflagged at the
                        // end of its iteration.
                        pageImage.selected = Boolean.TRUE;
                        PageRegistry.pages.indexOf(pageImage);
                        Logger2.log();
                        processing:
                        {
                            if (ig_2.c(pageImage.selected, Boolean.FALSE)) {
                                String str = pageImage.filter;
                                if (str != null && str.length() != 0) {
                                    ProgressCounter counter = FilterActivity.progressCounter;
                                    counter.update(counter.getCount() + 1);
                                    break processing;
                                }
                            }
                            try {
                                Number docId = signActivity.docId;
                                // The activity's docId, when present, overwrites the page's docId.
                                if (docId != null) {
                                    pageImage.docId = docId.intValue();
                                }
                                Bitmap originalBitmap = pageImage.originalBitmap;
                                Bitmap loadScaledBitmap;
                                // Without a cached original bitmap the page is decoded from
                                // originalImg. The bitmap is then saved again, and originalImg is
                                // pointed at the newly written file.
                                if (originalBitmap == null) {
                                    Uri originalUri = Uri.parse(pageImage.originalImg);
                                    loadScaledBitmap = ScannerHelpers.loadScaledBitmap(originalUri, null);
                                    ig_2.k(loadScaledBitmap);
                                } else {
                                    loadScaledBitmap = originalBitmap;
                                }
                                File saveBitmap = ImageUtils.saveBitmap(signActivity, loadScaledBitmap);
                                pageImage.originalImg = Uri.fromFile(saveBitmap).toString();
                                // A literal "null" string is treated the same as having no filter.
                                if (ig_2.c(pageImage.filter, "null")) {
                                    pageImage.filter = null;
                                }
                                String filter;
                                // The page's own filter is kept; if it is null, or reading it
                                // throws, the activity's default filter value is used.
                                try {
                                    String str = pageImage.filter;
                                    filter = str;
                                    if (str == null) {
                                        filter = (String) abstractState.getValue();
                                    }
                                } catch (Throwable ignored) {
                                    filter = (String) abstractState.getValue();
                                }
                                pageImage.filter = filter;
                                Logger2.log();
                                // A cropped image file is made only when the page has none yet.
                                if (pageImage.croppedImg == null) {
                                    pageImage.croppedImg = ScanUtils.cropToFile(signActivity, pageImage);
                                }
                                // processPage receives a SignatureApplier that carries the page,
                                // the activity and the index i.
                                signActivity.processPage(pageImage, new SignatureApplier(pageImage, signActivity, i));
                            } catch (Throwable e) {
                                // A failing page still advances the shared progress counter and
                                // clears isResumed, so the wait below ends on its first poll.
                                ProgressCounter counter = FilterActivity.progressCounter;
                                counter.update(counter.getCount() + 1);
                                signActivity.isResumed = false;
                            }
                            // Wait until the current page has been processed
                            for (; ; ) {
                                // Every 100 ms the loop checks isResumed; once something clears
                                // it, the flag is set back to true and the next page starts. Until
                                // then this thread keeps sleeping.
                                Thread.sleep(100L);
                                if (!signActivity.isResumed) {
                                    signActivity.isResumed = true;
                                    break;
                                }
                            }
                        }
                        // After the last page, such as i = 2 of three, mode 1 runs synchronously
                        // on this thread. With no pages, the loop body never runs and mode 1 is
                        // never reached.
                        if (i == PageRegistry.pages.size() - 1) {
                            nextAction.getValue();
                        }
                        pageImage.selected = Boolean.FALSE;
                        i = nextIndex;
                    }
                    return;
                }
            }
        } catch (Throwable e) {
            // Throwables such as InterruptedException from Thread.sleep are rethrown as they are,
            // without wrapping.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Object getValue() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            default:
                runAction();
                return unit;

        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
