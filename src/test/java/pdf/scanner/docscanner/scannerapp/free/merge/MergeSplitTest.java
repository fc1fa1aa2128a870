/*
 * Exercises the merge and split screens on PDFs the test builds with PDFBox, where each page
 * carries one text label. pickPdfs starts MergeActivity, clicks its picker button and feeds back a
 * result holding the chosen URIs as ClipData. Each test then drives the screen's list and dialogs,
 * waits through StartDriver.await, and reads the output file under external storage with Loader
 * and pageText. The checks cover page order after a reorder, the output password, inputs that
 * share a name, a double tap on remove, removal after a swipe, the order of split pages, and
 * refusal of an encrypted input with a toast.
 */
package pdf.scanner.docscanner.scannerapp.free.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.image.pdf.converter.MergePDF.MergeActivity;
import com.image.pdf.converter.SplitPDF.SplitPDFActivity;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/**
 * Merge (MergeActivity: pick, reorder, name, password) and split (SplitPDFActivity: pick pages,
 * name), each started with the intent its own code reads, on PDFs the test writes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MergeSplitTest {

    /**
     * Relative to external storage; each output is named after the text typed into the dialog plus
     * ".pdf".
     */
    static final String OUTPUT_DIR = "Documents/All Document Reader PDF Merger";

    /** One page per label, each page's text its label, each page a different width. */
    static File writePdf(File dir, String name, String... labels) throws Exception {
        File file = new File(dir, name);
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < labels.length; i++) {
                // Page i is 200 + 50*i points wide and 300 high, so labels "A one" and "A two"
                // give pages of 200x300 and 250x300.
                PDPage page = new PDPage(new PDRectangle(200 + 50 * i, 300));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    // Helvetica is one of the standard fonts, so nothing needs embedding to render
                    // or extract the label.
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 18);
                    content.newLineAtOffset(20, 150);
                    content.showText(labels[i]);
                    content.endText();
                }
            }
            // The try block closes the document after it is saved.
            document.save(file);
        }
        return file;
    }

    static String pageText(PDDocument document, int page) throws Exception {
        PDFTextStripper stripper = new PDFTextStripper();
        // The stripper counts pages from 1 while the argument counts from 0, so page 0 reads
        // stripper page 1 only.
        stripper.setStartPage(page + 1);
        stripper.setEndPage(page + 1);
        // trim drops the line break the stripper adds after the label.
        return stripper.getText(document).trim();
    }

    static void waitFor(StartDriver driver, java.util.function.BooleanSupplier done) throws Exception {
        // done is checked again after await, so a wait that ends without success fails here with
        // "timed out".
        driver.await("the PDF work", done::getAsBoolean);
        assertTrue("timed out", done.getAsBoolean());
    }

    static int id(Activity activity, String name) {
        // Resolves an id name in the activity's package; an unknown name gives 0.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** Opens the merge screen and hands its file picker these documents. */
    static MergeActivity pickPdfs(StartDriver driver, Uri... uris) throws Exception {
        MergeActivity merge = (MergeActivity) driver.start(new Intent(driver.app, MergeActivity.class));
        StartDriver.click(merge, "idSelectPdfFiles");
        // Takes the for-result intent the picker button issued, so the reply can be matched to it.
        ShadowActivity.IntentForResult picker = shadowOf(merge).getNextStartedActivityForResult();
        // The first URI creates the ClipData and the rest are added as items, so at least one URI
        // is required; an empty array throws here.
        ClipData clip = ClipData.newRawUri("pdfs", uris[0]);
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Delivers RESULT_OK with several selections, as a picker allowing multiple choice would.
        shadowOf(merge).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        return merge;
    }

    @Test
    public void mergePicksReordersAndWritesOnePasswordProtectedPdf() throws Exception {
        StartDriver driver = new StartDriver();
        File a = writePdf(driver.app.getFilesDir(), "a.pdf", "A one", "A two");
        File b = writePdf(driver.app.getFilesDir(), "b.pdf", "B one");
        // Content URIs through the app's FileProvider, whose authority is the package name plus
        // ".provider".
        String authority = driver.app.getPackageName() + ".provider";
        Uri uriA = FileProvider.getUriForFile(driver.app, authority, a);
        Uri uriB = FileProvider.getUriForFile(driver.app, authority, b);

        MergeActivity merge = (MergeActivity) driver.start(new Intent(driver.app, MergeActivity.class));
        StartDriver.click(merge, "idSelectPdfFiles");
        ShadowActivity.IntentForResult picker = shadowOf(merge).getNextStartedActivityForResult();
        // The picker must use request code 42, action OPEN_DOCUMENT and type application/pdf.
        assertEquals(42, picker.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        assertEquals("application/pdf", picker.intent.getType());

        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("pdfs", uriA);
        clip.addItem(new ClipData.Item(uriB));
        picked.setClipData(clip);
        shadowOf(merge).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        // Lets the screen load the picked files before they are counted.
        driver.follow(200);
        assertEquals(2, merge.getSelectedFiles().size());

        // A drag of the second row onto the first: the merge list's drag callback moves it.
        merge.getFileAdapter().onItemMoved(1, 0);
        assertEquals("b.pdf", merge.getSelectedFiles().get(0).name);

        StartDriver.click(merge, "idMergePdfFiles");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(id(merge, "editText2"))).setText("merged");
        ((CheckBox) dialog.findViewById(id(merge, "securePDF"))).setChecked(true);
        EditText password = dialog.findViewById(id(merge, "password"));
        assertEquals(View.VISIBLE, password.getVisibility());
        password.setText("pw1");
        driver.record(merge);
        dialog.findViewById(id(merge, "bt_save")).performClick();

        File output = new File(new File(Environment.getExternalStorageDirectory(), OUTPUT_DIR), "merged.pdf");
        // The activity finishing is taken as the sign that the merged file has been written.
        waitFor(driver, merge::isFinishing);
        assertTrue(output.exists());

        try {
            // Loading with a wrong password must throw InvalidPasswordException. The
            // AssertionError thrown when it opens is not caught by that catch.
            Loader.loadPDF(output, "wrong").close();
            throw new AssertionError("opened with a wrong password");
        } catch (InvalidPasswordException expected) {
            // protected
        }
        try (PDDocument merged = Loader.loadPDF(output, "pw1")) {
            // Three pages, b's one followed by a's two, in the reordered list's order.
            assertEquals(3, merged.getNumberOfPages());
            assertEquals("B one", pageText(merged, 0));
            assertEquals("A one", pageText(merged, 1));
            assertEquals("A two", pageText(merged, 2));
        }
    }

    /** Two picked documents with the same display name: each keeps its own pages in the merge. */
    @Test
    public void documentsSharingANameMergeBothContents() throws Exception {
        StartDriver driver = new StartDriver();
        // Two separate directories let both inputs be named same.pdf.
        File one = new File(driver.app.getFilesDir(), "one");
        File two = new File(driver.app.getFilesDir(), "two");
        one.mkdirs();
        two.mkdirs();
        String authority = driver.app.getPackageName() + ".provider";
        MergeActivity merge = pickPdfs(driver,
                FileProvider.getUriForFile(driver.app, authority, writePdf(one, "same.pdf", "A one")),
                FileProvider.getUriForFile(driver.app, authority, writePdf(two, "same.pdf", "B one", "B two")));
        driver.follow(200);
        assertEquals(2, merge.getSelectedFiles().size());

        StartDriver.click(merge, "idMergePdfFiles");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(id(merge, "editText2"))).setText("twins");
        driver.record(merge);
        dialog.findViewById(id(merge, "bt_save")).performClick();
        waitFor(driver, merge::isFinishing);

        File output = new File(new File(Environment.getExternalStorageDirectory(), OUTPUT_DIR), "twins.pdf");
        try (PDDocument merged = Loader.loadPDF(output)) {
            // 1 + 2 = 3 pages, with A one first and B one second, so neither file replaced the
            // other.
            assertEquals(3, merged.getNumberOfPages());
            assertEquals("A one", pageText(merged, 0));
            assertEquals("B one", pageText(merged, 1));
        }
    }

    /** Remove tapped twice on a row before the list is laid out again: one file goes, no crash. */
    @Test
    public void aDoubleTapOnRemoveTakesOutOneFile() throws Exception {
        StartDriver driver = new StartDriver();
        String authority = driver.app.getPackageName() + ".provider";
        Uri uriA = FileProvider.getUriForFile(driver.app, authority, writePdf(driver.app.getFilesDir(), "a.pdf", "A"));
        Uri uriB = FileProvider.getUriForFile(driver.app, authority, writePdf(driver.app.getFilesDir(), "b.pdf", "B"));
        MergeActivity merge = pickPdfs(driver, uriA, uriB);
        driver.follow(200);
        RecyclerView list = merge.findViewById(id(merge, "idRecycler"));
        // At mdpi, 360x640 pixels equals the configured screen size, and laying out creates the
        // row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        // Child 0 is the row for a.pdf, the first picked file.
        View remove = list.getChildAt(0).findViewById(id(merge, "fileImageViewRemoveItem"));
        remove.performClick();
        // A second click on the same view before any relayout must still remove only one file.
        remove.performClick();
        assertEquals(1, merge.getSelectedFiles().size());
        assertEquals("b.pdf", merge.getSelectedFiles().get(0).name);
    }

    @Test
    public void swipingARowAwayKeepsTheOtherRowsChecks() throws Exception {
        StartDriver driver = new StartDriver();
        File a = writePdf(driver.app.getFilesDir(), "a.pdf", "A");
        File b = writePdf(driver.app.getFilesDir(), "b.pdf", "B");
        File c = writePdf(driver.app.getFilesDir(), "c.pdf", "C");
        // Plain file URIs here rather than FileProvider ones.
        MergeActivity merge = pickPdfs(driver, Uri.fromFile(a), Uri.fromFile(b), Uri.fromFile(c));
        driver.follow(200);

        // c is checked, then a is swiped away: the remove action takes c and leaves b.
        merge.getActionModeCallback().onItemClick(2);
        // Swiping removes a at position 0, so c moves to position 1.
        merge.getFileAdapter().onItemSwiped(0);
        // A RoboMenuItem carrying mergeRemoveSelected stands in for tapping the remove-selected
        // action.
        merge.getActionModeCallback().onActionItemClicked(merge.getActionMode(),
                new org.robolectric.fakes.RoboMenuItem(pdf.scanner.docscanner.scannerapp.free.R.id.mergeRemoveSelected));
        // Only b is left, so the check followed c to its new position.
        assertEquals(1, merge.getSelectedFiles().size());
        assertEquals("b.pdf", merge.getSelectedFiles().get(0).name);
    }

    @Test
    public void splitWritesTheChosenPages() throws Exception {
        StartDriver driver = new StartDriver();
        File source = writePdf(driver.app.getFilesDir(), "four.pdf", "Page 1", "Page 2", "Page 3", "Page 4");

        // The split screen is given the source both as a URI string and as a file path.
        Intent intent = new Intent(driver.app, SplitPDFActivity.class)
                .putExtra("split_file_uri", Uri.fromFile(source).toString())
                .putExtra("split_file", source.getPath());
        SplitPDFActivity split = (SplitPDFActivity) driver.start(intent);
        RecyclerView grid = split.findViewById(id(split, "_idRecyclerViewFilesItemSplit"));
        // Waits until all four pages are in the adapter and at least one cell is laid out.
        waitFor(driver, () -> grid.getAdapter().getItemCount() == 4 && grid.getChildCount() > 0);

        // pick pages 4 and 2 (grid positions 3 and 1)
        grid.scrollToPosition(3);
        driver.follow(200);
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        grid.scrollToPosition(1);
        driver.follow(200);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        View done = split.findViewById(id(split, "idBtnDone"));
        // After two pages are picked, the done button must be visible.
        assertEquals(View.VISIBLE, done.getVisibility());
        driver.record(split);

        done.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(id(split, "_idEdittextFileNameDialog"))).setText("parts");
        dialog.findViewById(id(split, "_idOkBtnFileNameDialog")).performClick();

        File output = new File(new File(Environment.getExternalStorageDirectory(), OUTPUT_DIR), "parts.pdf");
        // Waits for a non-empty output and a closed bottom sheet; unlike merge, the split screen
        // stays open.
        waitFor(driver, () -> output.length() > 0 && split.getBottomSheet() == null);
        assertFalse(split.isFinishing());
        try (PDDocument parts = Loader.loadPDF(output)) {
            assertEquals(2, parts.getNumberOfPages());
            // The output follows the tap order, page 4 then page 2, not the source order.
            assertEquals("Page 4", pageText(parts, 0));
            assertEquals("Page 2", pageText(parts, 1));
        }
    }

    @Test
    public void aProtectedInputStopsTheMergeWithAWarning() throws Exception {
        StartDriver driver = new StartDriver();
        File plain = writePdf(driver.app.getFilesDir(), "plain.pdf", "Plain");
        File raw = writePdf(driver.app.getFilesDir(), "raw.pdf", "Locked");
        File locked = new File(driver.app.getFilesDir(), "locked.pdf");
        try (PDDocument document = Loader.loadPDF(raw)) {
            // Owner password "owner", user password "secret", 128-bit key and default permissions.
            StandardProtectionPolicy policy = new StandardProtectionPolicy("owner", "secret", new AccessPermission());
            policy.setEncryptionKeyLength(128);
            document.protect(policy);
            document.save(locked);
        }
        // One plain and one encrypted input, picked without the settling follow used in the other
        // merge tests.
        MergeActivity merge = pickPdfs(driver, Uri.fromFile(plain), Uri.fromFile(locked));

        StartDriver.click(merge, "idMergePdfFiles");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(id(merge, "editText2"))).setText("blocked");
        dialog.findViewById(id(merge, "bt_save")).performClick();

        String warning = merge.getString(pdf.scanner.docscanner.scannerapp.free.R.string.saving_doc_warning);
        // The merge must stop with the saving_doc_warning toast.
        waitFor(driver, () -> warning.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(merge.isFinishing());
        // No file with the typed name may be written.
        assertFalse(new File(new File(Environment.getExternalStorageDirectory(), OUTPUT_DIR), "blocked.pdf").exists());
    }
}
