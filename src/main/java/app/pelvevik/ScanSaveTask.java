/*
 * Saves the scanned pages of the activity's current document in three chained stages chosen by
 * mode. The default stage merges PageRegistry.items in front of PageRegistry.pageList and prepares
 * each page's original, filter and crop. It then loads the page's thumbnail and, after the last
 * page, runs a mode 1 task. Mode 1 turns the pages into bitmaps and hands them, the target file
 * path and a mode 0 task to pi_2.f. Mode 0 records the file URI on the document and saves it. The
 * stages share PageRegistry's lists and fields on the activity, and the default stage blocks its
 * thread with sleeps.
 */
package app.pelvevik;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import app.functions.ValueSupplier;
import app.pdfimport.PageRegistry;
import app.docs.PageImage;
import app.util.ImageUtils;
import app.util.ScannerHelpers;
import kotlin.collections.CollectionsKt;
import app.runtime.AppState;
import kotlin.Unit;
import ui.Logger2;
import app.lambdas.LambdaBase;

import pdf.scanner.docscanner.scannerapp.free.activities.scansViewer.PelveVikActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class ScanSaveTask extends LambdaBase implements ValueSupplier {
    /**
     * Holds 0, 1 or any other value. getValue runs saveScans in every case, so only this field
     * selects the stage.
     */
    public final int mode;
    public final File file;
    public final PelveVikActivity activity;

    /**
     * Builds the final mode 0 stage; mode 1 creates it this way as its follow-up.
     */
    public ScanSaveTask(File file, PelveVikActivity pelveVikActivity) {
        super(0);
        this.mode = 0;
        this.file = file;
        this.activity = pelveVikActivity;
    }

    public ScanSaveTask(PelveVikActivity pelveVikActivity, File file, int mode) {
        super(0);
        this.mode = mode;
        this.activity = pelveVikActivity;
        this.file = file;
    }

    public final void saveScans() {
        try {
            int currentMode = this.mode;
            PelveVikActivity pelveVikActivity = this.activity;
            File file = this.file;
            switch (currentMode) {
                case 0: {
                    Uri uri = Uri.fromFile(file);
                    Objects.toString(uri);
                    Logger2.log();
                    // The file URI is stored as the document's path. The document is saved before
                    // isPremium is set.
                    pelveVikActivity.getCurrentlyViewingDocument().path = uri.toString();
                    pelveVikActivity.getViewModel().saveDocument(pelveVikActivity.getCurrentlyViewingDocument());
                    file.length();
                    file.exists();
                    Logger2.log();
                    pelveVikActivity.isPremium = true;
                    return;
                }
                case 1: {
                    ArrayList pages = PageRegistry.pageList;
                    // Collects the pages whose selected flag passes ig_2.c against Boolean.TRUE.
                    // The list is used only to decide whether anything is selected.
                    ArrayList selectedPages = new ArrayList<>();
                    for (Object page : pages) {
                        if (ig_2.c(((PageImage) page).selected, Boolean.TRUE)) {
                            selectedPages.add(page);
                        }
                    }
                    boolean hasSelection = !selectedPages.isEmpty();
                    pelveVikActivity.getCurrentlyViewingDocument();
                    Logger2.log();
                    // With nothing selected, a non-empty saved path and a null or empty items
                    // list, only isPremium is set, and nothing is written or saved.
                    if (!hasSelection) {
                        String savedPath = pelveVikActivity.getCurrentlyViewingDocument().path;
                        if (savedPath != null && savedPath.length() != 0) {
                            ArrayList items = PageRegistry.items;
                            if (items == null || items.isEmpty()) {
                                pelveVikActivity.isPremium = true;
                                Logger2.log();
                                return;
                            }
                        }
                    }
                    pelveVikActivity.getCurrentlyViewingDocument();
                    Logger2.log();
                    // Otherwise every page in pageList is processed, selected or not, and the loop
                    // iterates this copy rather than the shared list.
                    ArrayList allPages = new ArrayList<>();
                    PageRegistry.items.size();
                    ArrayList registeredPages = PageRegistry.pageList;
                    registeredPages.size();
                    Logger2.log();
                    allPages.addAll(registeredPages);
                    ArrayList processedPages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allPages, 10));
                    for (PageImage page : (ArrayList<PageImage>) allPages) {
                        String finalImage = page.finalImg;
                        String resolvedImage;
                        // A missing or empty finalImg is produced by cropping, and an existing one
                        // is reused. Either way it is reloaded with the activity's crop mode.
                        if (finalImage == null || finalImage.length() == 0) {
                            resolvedImage = pelveVikActivity.cropAndSaveItem(page);
                        } else {
                            resolvedImage = page.finalImg;
                        }
                        page.finalImg = resolvedImage;
                        Uri uri = Uri.parse(resolvedImage);
                        Bitmap bitmap = ImageUtils.getBitmapFromUri(uri, pelveVikActivity.getCropMode());
                        // When the bitmap loads, finalImg is replaced by the internal-storage copy
                        // saved at the crop mode's percent, and the bitmap is kept for the next
                        // loop. When it is null, the page keeps the finalImg set just above.
                        if (bitmap != null) {
                            page.finalImg = Uri.fromFile(ScannerHelpers.saveBitmapToInternalStorage(pelveVikActivity, bitmap, pelveVikActivity.getCropMode().percent)).toString();
                            page.croppedBitmap = bitmap;
                        }
                        processedPages.add(page);
                    }
                    // The second pass builds one bitmap per page, in order. When no bitmap was
                    // kept, it reloads from finalImg without a crop mode, and a failed reload adds
                    // null to the list.
                    ArrayList bitmaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(processedPages, 10));
                    for (PageImage page : (ArrayList<PageImage>) processedPages) {
                        Bitmap bitmap = page.croppedBitmap;
                        if (bitmap == null) {
                            Uri uri = Uri.parse(page.finalImg);
                            bitmap = ImageUtils.getBitmapFromUri(uri, null);
                        }
                        bitmaps.add(bitmap);
                    }
                    Boolean flag = Boolean.FALSE;
                    String absolutePath = file.getAbsolutePath();
                    // The mode 0 task passed here is the one that later writes the file URI into
                    // the document.
                    pi_2.f(pelveVikActivity, flag, bitmaps, absolutePath, new ScanSaveTask(file, pelveVikActivity));
                    Logger2.log();
                    return;
                }
                default: {
                    // Built once before the loop and run from inside it when the last page is
                    // reached.
                    ScanSaveTask onFinished = new ScanSaveTask(pelveVikActivity, file, 1);
                    AppState defaultFilter = pelveVikActivity.defaultFilter;
                    ArrayList items = PageRegistry.items;
                    // With pending items, pageList is rebuilt as the items followed by the old
                    // pages, so items [A, B] and pages [C] give [A, B, C]. The items list itself
                    // is not cleared.
                    if (items != null && !items.isEmpty()) {
                        ArrayList mergedPages = new ArrayList<>();
                        items.size();
                        ArrayList pages = PageRegistry.pageList;
                        pages.size();
                        Logger2.log();
                        mergedPages.addAll(items);
                        mergedPages.addAll(pages);
                        pages.clear();
                        pages.addAll(mergedPages);
                    }
                    for (PageImage page : (ArrayList<PageImage>) PageRegistry.pageList) {
                        Boolean selected = page.selected;
                        PageRegistry.pageList.indexOf(page);
                        Logger2.log();
                        processPage: {
                            // Unselected pages that already have a filter are only counted
                            if (ig_2.c(page.selected, Boolean.FALSE)) {
                                String filter = page.filter;
                                if (filter != null && filter.length() != 0) {
                                    PelveVikActivity.adCounter++;
                                    break processPage;
                                }
                            }
                            // Every other page is processed, and a non-null filterDocId becomes
                            // its docId.
                            Number filterDocId = pelveVikActivity.filterDocId;
                            if (filterDocId != null) {
                                page.docId = filterDocId.intValue();
                            }
                            Bitmap originalBitmap = page.originalBitmap;
                            // Without an in-memory original, the image is reloaded from
                            // originalImg. Either way, originalImg then points to a freshly saved
                            // copy.
                            if (originalBitmap == null) {
                                Uri uri = Uri.parse(page.originalImg);
                                originalBitmap = ImageUtils.getBitmapFromUri(uri, null);
                                ig_2.k(originalBitmap);
                            }
                            page.originalImg = Uri.fromFile(ScannerHelpers.saveBitmap(pelveVikActivity, originalBitmap)).toString();
                            // The text "null" counts as no filter, so such a page falls back to
                            // the activity's defaultFilter value.
                            if (ig_2.c(page.filter, "null")) {
                                page.filter = null;
                            }
                            String filter;
                            try {
                                filter = page.filter;
                                if (filter == null) {
                                    filter = (String) defaultFilter.getValue();
                                }
                            } catch (Throwable e) {
                                // A throw while reading the filter also falls back to the default.
                                filter = (String) defaultFilter.getValue();
                            }
                            page.filter = filter;
                            Logger2.log();
                            String cropImage = page.croppedImg;
                            // An existing croppedImg is kept; only a missing one is cropped and
                            // saved.
                            if (cropImage == null) {
                                cropImage = pelveVikActivity.cropAndSaveItem(page);
                            }
                            page.croppedImg = cropImage;
                            // The thumbnail goes to a mode 0 BitmapCallback, which starts the page
                            // save in the view model's scope.
                            pelveVikActivity.loadItemThumbnail(page, new BitmapCallback(pelveVikActivity, page, 0));
                            // Wait until the activity releases the flag, then take it again
                            while (true) {
                                // Polls every 100 ms with no timeout, so this thread stays here
                                // until firstResume reads false.
                                Thread.sleep(100L);
                                if (!pelveVikActivity.firstResume) {
                                    pelveVikActivity.firstResume = true;
                                    break;
                                }
                            }
                        }
                        ArrayList pages = PageRegistry.pageList;
                        // Skipped pages are checked too. indexOf finds the first equal entry, so
                        // the stage ends on the page whose first position is the last index.
                        if (pages.indexOf(page) == pages.size() - 1) {
                            onFinished.invoke();
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The thrown object propagates unwrapped; the RuntimeException return type only lets
            // this compile as a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object getValue() {
        // Every mode runs the same saveScans, which reads mode itself, and the result is always
        // Unit.
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                this.saveScans();
                break;
            }
            case 1: {
                this.saveScans();
                break;
            }
            default: {
                this.saveScans();
            }
        }
        return unit;
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
