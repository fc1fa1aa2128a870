/*
 * Runs the export of the batch-edit document as chained steps, with kind choosing the step. Kind
 * 2, or any kind other than 0 and 1, merges pending items into the static PageRegistry.pages. It
 * then prepares each page's original image, filter and crop and starts a Glide load for it. When
 * the loop reaches the page at the last index, it runs a kind 1 task. Kind 1 either sets
 * filterSelected and stops when nothing is pending, or it crops, rescales and saves every page and
 * passes the bitmaps, the file path and a kind 0 task to a helper. Kind 0 stores the file URI as
 * the document path, saves the document and sets filterSelected.
 */
package app.batch.work;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.callbacks.ActionCallback;
import kotlin.collections.CollectionsKt;
import app.core.AppState;
import kotlin.Unit;
import app.docs.DocDraft;
import app.docs.PageImage;
import app.functions.ValueSupplier;
import app.logging.Logger2;
import app.pdfimport.BitmapLoadTarget;
import app.pdfimport.PageRegistry;
import kotlin.jvm.internal.Lambda;
import app.util.ImageUtils;
import app.util.ScanUtils;
import app.util.ScannerHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;

public final class ExportScanTask extends Lambda<Object> implements ValueSupplier {
    public final int kind;


    public final BatchEditActivity activity;
    public final File file;

    /**
     * The two-argument constructor always builds a kind 0 task. The three-argument one takes kind
     * explicitly.
     */
    public ExportScanTask(File file, BatchEditActivity activity) {
        super(0);
        this.kind = 0;
        this.file = file;
        this.activity = activity;
    }


    public ExportScanTask(BatchEditActivity activity, File file, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.file = file;
    }



    public final void execute() {
        int i = kind;
        BatchEditActivity batchEditActivity = activity;
        File aFile = file;
        switch (i) {
            case 0:
                Uri savePath = Uri.fromFile(aFile);
                Objects.toString(savePath);
                Logger2.log();

                // The path is set before the DocDraft is built from the DocResult, so the draft is
                // made from the updated document.
                batchEditActivity.getDocResult().path = savePath.toString();

                batchEditActivity.getViewModel().saveDocument(new DocDraft((batchEditActivity.getDocResult())));
                aFile.length();
                aFile.exists();

                Logger2.log();
                batchEditActivity.filterSelected = true;
                return;

            case 1:
                ArrayList al = new ArrayList();
                // Case 1 collects the pages whose selected value passes the check against true. An
                // empty list means no page is marked as pending.
                for (Object obj2 : PageRegistry.pages) {
                    if (ig_2.c(((PageImage) obj2).selected, true)) {
                        al.add(obj2);
                    }
                }
                boolean isAdjusted = !al.isEmpty();
                batchEditActivity.getDocResult();
                Logger2.log();

                // Nothing new to export: the document already has a file and no pending items.
                if (!isAdjusted) {
                    String docPath = batchEditActivity.getDocResult().path;
                    if (docPath != null && docPath.length() != 0) {
                        ArrayList items = PageRegistry.items;
                        // The early exit needs three conditions together: no selected page, a
                        // non-empty document path, and PageRegistry.items being null or empty. For
                        // example, an already saved document with no new scans sets filterSelected
                        // and returns without writing. If any condition fails, the full export
                        // below runs.
                        if (items == null || items.isEmpty()) {
                            batchEditActivity.filterSelected = true;

                            Logger2.log();
                            return;
                        }
                    }
                }

                batchEditActivity.getDocResult();
                Logger2.log();
                ArrayList<PageImage> pageList = new ArrayList();
                int size1 = PageRegistry.items.size();
                int size2 = PageRegistry.pages.size();
                Logger2.log();
                pageList.addAll(PageRegistry.pages);
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(pageList, 10));
                // A page without finalImg is cropped to a file first. The path is then loaded
                // scaled, and if the load succeeds the bitmap is saved to internal storage with 75
                // and kept in croppedBitmap. A page whose load returns null is still kept with its
                // existing path, so arrayList2 gets one entry per page.
                for (PageImage adjustedPage : pageList) {
                    String pdfPath2;
                    String finalImg = adjustedPage.finalImg;
                    if (finalImg == null || finalImg.length() == 0) {
                        pdfPath2 = ScanUtils.cropToFile(batchEditActivity, adjustedPage);
                    } else {
                        pdfPath2 = adjustedPage.finalImg;
                    }
                    adjustedPage.finalImg = pdfPath2;
                    Uri parsed = Uri.parse(pdfPath2);
                    ig_2.m(parsed, "parse(this.final_img)");
                    Bitmap path = ScannerHelpers.loadScaledBitmap(parsed, null);
                    if (path == null) {
                        arrayList2.add(adjustedPage);
                    } else {
                        adjustedPage.finalImg = Uri.fromFile(ImageUtils.saveBitmapToInternalStorage(batchEditActivity, path, 75)).toString();
                        adjustedPage.croppedBitmap = path;
                        arrayList2.add(adjustedPage);
                    }
                }

                Boolean options = Boolean.FALSE;
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                // croppedBitmap is reused when set and reloaded from finalImg otherwise, so
                // arrayList4 matches the pages one to one. A page whose reload fails contributes a
                // null entry.
                for (PageImage page : (Iterable<? extends PageImage>) arrayList2) {
                    Bitmap bitmap2 = page.croppedBitmap;
                    if (bitmap2 == null) {
                        Uri uri = Uri.parse(page.finalImg);
                        ig_2.m(uri, "parse(it.final_img)");
                        bitmap2 = ScannerHelpers.loadScaledBitmap(uri, null);
                    }
                    arrayList4.add(bitmap2);
                }
                String pdfPath3 = aFile.getAbsolutePath();
                ig_2.m(pdfPath3, "file.absolutePath");

                // Running this kind 0 task performs the path update and document save for the same
                // file.
                ExportScanTask onDone = new ExportScanTask(aFile, batchEditActivity);


                pi_2.f(batchEditActivity, options, arrayList4, pdfPath3, onDone);
                Logger2.log();
                break;

            default:
                // This kind 1 task for the same file is run once the last page has been handled.
                final ExportScanTask over = new ExportScanTask(batchEditActivity, aFile, 1);
                batchEditActivity.getClass();
                // lazyFilter supplies the fallback filter name for pages that have none.
                final AppState delegate = batchEditActivity.lazyFilter;
                ArrayList pendingItems = PageRegistry.items;
                // Pending items are placed in front of the existing pages. For example, items [a,
                // b] and pages [c] leave pages as [a, b, c]. Both lists are combined into a
                // temporary list before pages is cleared.
                if (pendingItems != null && !pendingItems.isEmpty()) {
                    ArrayList t = new ArrayList();
                    int size = pendingItems.size();
                    int pagesSize = PageRegistry.pages.size();
                    Logger2.log();

                    t.addAll(pendingItems);
                    t.addAll(PageRegistry.pages);
                    PageRegistry.pages.clear();
                    PageRegistry.pages.addAll(t);
                }

                Iterator<PageImage> it = PageRegistry.pages.iterator();

                while (true) {
                    if (!it.hasNext()) break;
                    PageImage page = it.next();


                    Boolean selected = page.selected;
                    PageRegistry.pages.indexOf(page);
                    Logger2.log();
                    if ((ig_2.c((Boolean) page.selected, Boolean.FALSE) &&
                            (page.filter != null && page.filter.length() != 0))) {
                        // Unselected page that already has a filter: count it and skip.
                        FilterActivity.skippedCounter.setCount(FilterActivity.skippedCounter.getCount() + 1);
                    } else {
                        // Every page that is not skipped gets the document id, its original bitmap
                        // saved again to a file, and its filter and crop filled in before its
                        // Glide load starts. The original bitmap is loaded from originalImg when
                        // it is not held in memory.
                        page.docId = batchEditActivity.getDocResult().docId;

                        Bitmap originalImg = page.originalBitmap;
                        if (originalImg == null) {
                            Uri path = Uri.parse(page.originalImg);
                            ig_2.m(path, "parse(it.org_img)");
                            originalImg = ScannerHelpers.loadScaledBitmap(path, null);
                            ig_2.k(originalImg);
                        }

                        page.originalImg = Uri.fromFile(ImageUtils.saveBitmap(batchEditActivity, originalImg)).toString();

                        // The literal string "null" is treated the same as a missing filter, so it
                        // falls back to the lazy default.
                        if (ig_2.c(page.filter, "null")) {
                            page.filter = null;
                        }

                        String filter;
                        // If reading the filter throws, the catch asks delegate.getValue again. A
                        // failure there propagates out of execute.
                        try {
                            filter = page.filter;
                            if (filter == null) {
                                filter = (String) delegate.getValue();
                            }
                        } catch (Throwable th) {
                            filter = (String) delegate.getValue();
                        }
                        page.filter = filter;

                        Logger2.log();

                        String resCropped = page.croppedImg;
                        // A page without croppedImg is cropped to a file first, so the Glide load
                        // below has a URI to read.
                        if (resCropped == null) {
                            resCropped = ScanUtils.cropToFile(batchEditActivity, page);
                        }
                        page.croppedImg = resCropped;

                        ActionCallback callback = new ActionCallback(batchEditActivity, 1, page);

                        BitmapLoadTarget target = new BitmapLoadTarget(callback, 1);

                        // Glide loads croppedImg as a bitmap, applies the activity's
                        // transformation for this page's index, and delivers the result into a
                        // BitmapLoadTarget that wraps an ActionCallback for this page.
                        RequestBuilder requestBuilder = Glide.with(batchEditActivity).asBitmap().load(Uri.parse(page.croppedImg));

                        requestBuilder = (RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                        requestBuilder = (RequestBuilder) requestBuilder.transform(batchEditActivity.filterForPage(PageRegistry.pages.indexOf(page)));

                        requestBuilder.into(target);



                        // Wait until the flag is released, then take it for this page.
                        while (true) {
                            try {
                                // The calling thread blocks while polling in 100 ms steps. An
                                // interrupt during sleep is rethrown unchecked through sneakyThrow
                                // and ends execute.
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                throw sneakyThrow(e);
                            }
                            if (!batchEditActivity.filterInitialized) {
                                batchEditActivity.filterInitialized = true;
                                break;
                            }
                        }

                    }

                    // Both skipped and processed pages reach this check. The page at the final
                    // index starts the kind 1 step on this same thread. With an empty page list,
                    // the kind 1 step is not run.
                    if (PageRegistry.pages.indexOf(page) == PageRegistry.pages.size() - 1) {
                        over.getValue();
                    }
                }


        }
    }


    @Override
    public final Object getValue() {
        // Every kind runs the same execute and returns the shared Unit instance.
        kotlin.Unit unit;
        switch (this.kind) {
            case 0:
                execute();
                unit = Unit.INSTANCE;
                break;

            case 1:
                execute();
                unit = Unit.INSTANCE;
                break;

            default:
                execute();
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets InterruptedException escape without a throws clause. The
        // RuntimeException return type only exists so call sites can write throw.
        throw (T) thrown;
    }
}
