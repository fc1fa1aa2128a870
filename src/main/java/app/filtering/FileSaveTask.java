/*
 * Saves the filtered document through a chain of zero-argument tasks that share the PageRegistry
 * static lists and the activity's busy and finished flags. The default mode merges pending items
 * into the page list, prepares each page, hands it to processFileState and blocks until busy is
 * released, then runs a mode-1 task after the last page. Mode 1 renders final images at the
 * selected quality and passes the bitmaps and output path to pi_2.f with a mode-0 task as the last
 * argument. Mode 0 stores the output file's URI in the draft, saves the draft and marks the
 * activity finished.
 */
package app.filtering;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import kotlin.collections.CollectionsKt;
import app.docs.PageImage;
import app.functions.ValueSupplier;
import kotlin.jvm.internal.Lambda;
import app.logging.Logger2;
import app.pdfimport.PageRegistry;
import app.state.AppState;
import kotlin.Unit;
import app.util.ImageUtils;
import app.util.ScanUtils;
import app.util.ScannerHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;

public final class FileSaveTask extends Lambda<Object> implements ValueSupplier {
    /**
     * Selects the branch in saveFiles: 0 records the saved file, 1 builds the output bitmaps, and
     * any other value processes the pages first.
     */
    public final int $captureMode;
    public final File file;
    public final FilterActivity activity;

    /**
     * Creates the mode-0 task that the mode-1 stage passes along as its final step.
     */
    public FileSaveTask(File file, FilterActivity filterActivity) {
        super(0);
        this.$captureMode = 0;
        this.file = file;
        this.activity = filterActivity;
    }

    /**
     * Creates a task with an explicit mode; the default-mode branch builds its mode-1 follow-up
     * with this constructor and the same file.
     */
    public FileSaveTask(FilterActivity filterActivity, File file, int i) {
        super(0);
        this.$captureMode = i;
        this.activity = filterActivity;
        this.file = file;
    }

    /**
     * Runs the work for $captureMode on the calling thread; the default branch sleeps in a loop,
     * so it blocks that thread until every page is released. Any Throwable, including the checked
     * InterruptedException from Thread.sleep, is rethrown unchanged through sneakyThrow.
     */
    public final void saveFiles() {
        try {
            int mode = this.$captureMode;
            FilterActivity filterActivity = this.activity;
            File file = this.file;
            switch (mode) {
                case 0: {
                    // Uri.fromFile gives a file-scheme URI for the output file, and its string
                    // form becomes the draft's path before the draft is saved.
                    Uri uri = Uri.fromFile(file);
                    Objects.toString(uri);
                    Logger2.log();
                    filterActivity.getDraft().path = uri.toString();
                    filterActivity.getViewModel().saveDraft(filterActivity.getDraft());
                    file.length();
                    file.exists();
                    Logger2.log();
                    // Setting finished is the last step of the whole chain.
                    filterActivity.finished = true;
                    return;
                }
                case 1: {
                    // Collects the pages whose selected flag passes the ig_2.c check against
                    // Boolean.TRUE, so pages with a null or FALSE flag are left out.
                    ArrayList pages = PageRegistry.pages;
                    ArrayList selectedList = new ArrayList<>();
                    for (Object element : pages) {
                        if (ig_2.c(((PageImage) element).selected, Boolean.TRUE)) {
                            selectedList.add(element);
                        }
                    }
                    boolean selected = !selectedList.isEmpty();
                    filterActivity.getDraft();
                    Logger2.log();
                    // Short-circuits when no page is selected, the draft already has a non-empty
                    // path and PageRegistry.items is null or empty: the activity is marked
                    // finished without rebuilding the output. A selected page, an empty path or
                    // pending items each fall through to the rebuild.
                    if (!selected) {
                        String path = filterActivity.getDraft().path;
                        if (path != null && path.length() != 0) {
                            ArrayList items = PageRegistry.items;
                            if (items == null || items.isEmpty()) {
                                filterActivity.finished = true;
                                Logger2.log();
                                return;
                            }
                        }
                    }
                    filterActivity.getDraft();
                    Logger2.log();
                    ArrayList lastPageList = new ArrayList<>();
                    PageRegistry.items.size();
                    ArrayList allPages = PageRegistry.pages;
                    allPages.size();
                    Logger2.log();
                    // Copies the page references into a separate list so the loops below walk a
                    // fixed snapshot of PageRegistry.pages.
                    lastPageList.addAll(allPages);
                    ArrayList entryLast = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lastPageList, 10));
                    for (PageImage page : (ArrayList<PageImage>) lastPageList) {
                        String finalImg = page.finalImg;
                        String sourcePath;
                        // A page with no final image gets one from cropToFile, and that path is
                        // written back to finalImg, so a later pass reuses it instead of cropping
                        // again.
                        if (finalImg == null || finalImg.length() == 0) {
                            sourcePath = ScanUtils.cropToFile(filterActivity, page);
                        } else {
                            sourcePath = page.finalImg;
                        }
                        page.finalImg = sourcePath;
                        Uri uri = Uri.parse(sourcePath);
                        // When the rescale succeeds, finalImg is replaced by the URI of a copy
                        // saved at the selected quality's percent and the bitmap is kept on the
                        // page; when it returns null, finalImg keeps the source path.
                        Bitmap resultBitmap = ScannerHelpers.loadScaledBitmap(uri, filterActivity.getSelectedQuality());
                        if (resultBitmap != null) {
                            page.finalImg = Uri.fromFile(ImageUtils.saveBitmapToInternalStorage(filterActivity, resultBitmap, filterActivity.getSelectedQuality().percent)).toString();
                            page.croppedBitmap = resultBitmap;
                        }
                        entryLast.add(page);
                    }
                    Boolean includeNegativeMarks = Boolean.FALSE;
                    ArrayList bitmapList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entryLast, 10));
                    // Builds one bitmap per page in the same order; pages without a croppedBitmap
                    // are reloaded from finalImg with a null quality.
                    for (PageImage page : (ArrayList<PageImage>) entryLast) {
                        Bitmap bitmap = page.croppedBitmap;
                        if (bitmap == null) {
                            Uri uri = Uri.parse(page.finalImg);
                            bitmap = ScannerHelpers.loadScaledBitmap(uri, null);
                        }
                        bitmapList.add(bitmap);
                    }
                    String absolutePath = file.getAbsolutePath();
                    // The new mode-0 task for the same file goes in as pi_2.f's last argument;
                    // only that task writes the file into the draft and sets finished.
                    pi_2.f(filterActivity, includeNegativeMarks, bitmapList, absolutePath, new FileSaveTask(file, filterActivity));
                    Logger2.log();
                    return;
                }
                default: {
                    // Follow-up mode-1 task, run synchronously after the last page has been
                    // released.
                    FileSaveTask fileSaveTask = new FileSaveTask(filterActivity, file, 1);
                    AppState defaultFilter = filterActivity.defaultFilter;
                    ArrayList items = PageRegistry.items;
                    // Prepends pending items to the page list: items [a, b] and pages [c] leave
                    // pages as [a, b, c]; items itself is not cleared here.
                    if (!items.isEmpty()) {
                        ArrayList temp = new ArrayList<>();
                        items.size();
                        ArrayList pages = PageRegistry.pages;
                        pages.size();
                        Logger2.log();
                        temp.addAll(items);
                        temp.addAll(pages);
                        pages.clear();
                        pages.addAll(temp);
                    }
                    // Tracks the page position passed to SignatureApplier; the negative check
                    // guards against int overflow of the counter.
                    int index = 0;
                    for (Object item : PageRegistry.pages) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            throw new ArithmeticException("Index overflow has happened.");
                        }
                        PageImage pageEntry = (PageImage) item;
                        Boolean bl = pageEntry.selected;
                        PageRegistry.pages.indexOf(pageEntry);
                        Logger2.log();
                        process: {
                            // Unselected pages that already carry a filter are skipped
                            if (ig_2.c(pageEntry.selected, Boolean.FALSE)) {
                                String filter = pageEntry.filter;
                                if (filter != null && filter.length() != 0) {
                                    // Unselected pages that already carry a filter skip processing
                                    // and the busy wait, but still reach the last-page check and
                                    // the selection reset below.
                                    FilterActivity.adCounter++;
                                    break process;
                                }
                            }
                            try {
                                // The activity's doc id, when present, is copied onto each
                                // processed page.
                                Number pageNumber = filterActivity.getDocId();
                                if (pageNumber != null) {
                                    pageEntry.docId = pageNumber.intValue();
                                }
                                Bitmap bitmap = pageEntry.originalBitmap;
                                // Without an in-memory original, the bitmap is reloaded from
                                // originalImg before being saved again.
                                if (bitmap == null) {
                                    Uri uri = Uri.parse(pageEntry.originalImg);
                                    bitmap = ScannerHelpers.loadScaledBitmap(uri, null);
                                    ig_2.k(bitmap);
                                }
                                // originalImg is repointed at the file-scheme URI of the freshly
                                // saved copy.
                                pageEntry.originalImg = Uri.fromFile(ImageUtils.saveBitmap(filterActivity, bitmap)).toString();
                                // The literal string "null" is treated the same as a missing
                                // filter.
                                if (ig_2.c(pageEntry.filter, "null")) {
                                    pageEntry.filter = null;
                                }
                                String filter;
                                // The page keeps its own filter; a null filter, or a failure while
                                // reading it, falls back to the activity's default filter value.
                                try {
                                    filter = pageEntry.filter;
                                    if (filter == null) {
                                        filter = (String) defaultFilter.getValue();
                                    }
                                } catch (Throwable e) {
                                    filter = (String) defaultFilter.getValue();
                                }
                                pageEntry.filter = filter;
                                Logger2.log();
                                String croppedImg = pageEntry.croppedImg;
                                // A page without a cropped image is cropped now, and the result is
                                // stored on the page before processFileState receives it.
                                if (croppedImg == null) {
                                    croppedImg = ScanUtils.cropToFile(filterActivity, pageEntry);
                                }
                                pageEntry.croppedImg = croppedImg;
                                // Hands the page to the activity with a mode-0 SignatureApplier
                                // carrying its position; the wait below only ends once busy is
                                // false, so this page's processing has to clear it.
                                filterActivity.processFileState(pageEntry, new SignatureApplier(filterActivity, pageEntry, index));
                            } catch (Throwable e) {
                                FilterActivity.adCounter++;
                                filterActivity.busy = false;
                            }
                            // Wait until the page has been processed before moving on
                            while (true) {
                                // Polls every 100 ms; on seeing busy false it sets it back to
                                // true, claiming the flag for the next page before moving on.
                                Thread.sleep(100L);
                                if (!filterActivity.busy) {
                                    filterActivity.busy = true;
                                    break;
                                }
                            }
                        }
                        ArrayList pages = PageRegistry.pages;
                        // The mode-1 stage runs on this thread right after the page found at the
                        // last position of the list; its result is not used.
                        if (pages.indexOf(pageEntry) == pages.size() - 1) {
                            fileSaveTask.getValue();
                        }
                        // Every page leaves this loop unselected, whether it was processed or
                        // skipped.
                        pageEntry.selected = Boolean.FALSE;
                        index = nextIndex;
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object getValue() {
        Unit unit = Unit.INSTANCE;
        switch (this.$captureMode) {
            case 0:
                this.saveFiles();
                return unit;
            case 1:
                this.saveFiles();
                return unit;
            default:
                this.saveFiles();
                return unit;
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // method never returns, and its RuntimeException type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
