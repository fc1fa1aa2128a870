/*
 * Writes a copy of the document's PDF with each signature drawn on the page matching its
 * pageNumber, then points the document at the copy. The output is named from the document title
 * and docId, placed in the app's files directory and exposed through a FileProvider uri. Each
 * signature is converted to a PNG image, scaled from on-screen to PDF units and positioned from
 * its percentage offsets. On failure the partial output is deleted and the error is rethrown. On
 * success the view model receives the updated document and hasLoaded is set.
 */
package app.signature2;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.Unit;

import app.navigation.AppBridge;

import kotlin.coroutines.Continuation;

import app.functions.Combiner;

import app.util.ScannerHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Objects;

import app.docs.PageThumbnail;
import app.docs.Signature2;

import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;

import pdfcore.PageRect;
import pdfcore.PdfImage;

import pdfdoc.PageContent;
import pdfdoc.PageDictionary;
import pdfdoc.PageReferences;
import pdfdoc.PdfSource;
import pdfdoc.PdfStamp;
import pdfdoc.StampWriter;

import suspending.SuspendBlock;

import ui.Logger2;

public final class SignedPdfSaver extends SuspendBlock implements Combiner {
    public final SignActivity activity;
    public final File file;

    public SignedPdfSaver(SignActivity signActivity, File file, Continuation continuation) {
        super(2, continuation);
        this.activity = signActivity;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SignedPdfSaver(this.activity, this.file, continuation);
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        SignedPdfSaver saver = (SignedPdfSaver) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            SignActivity signActivity = this.activity;
            File filesDir = new File(signActivity.getFilesDir().getAbsolutePath());
            int defaultState = GroupActivity.DEFAULT_STATE;
            String titleText = signActivity.getDocumentTitle();
            // docId must be set, since it is part of the output file name.
            Integer docId = signActivity.docId;
            ig_2.k(docId);
            File outputFile = new File(filesDir, AppBridge.buildFileName(titleText, docId));
            // The authority is the package name plus ".provider"; getUriForFile throws
            // IllegalArgumentException if no matching FileProvider covers the file.
            signActivity.imageUri = FileProvider.getUriForFile(signActivity, signActivity.getApplicationContext().getPackageName() + ".provider", outputFile);
            Objects.toString(signActivity.imageUri);
            Logger2.log();
            // 3 is FLAG_GRANT_READ_URI_PERMISSION | FLAG_GRANT_WRITE_URI_PERMISSION, granted to
            // this app's own package.
            signActivity.grantUriPermission(signActivity.getPackageName(), signActivity.imageUri, 3);
            Logger2.log();
            String inputPath = this.file.getPath();
            String outputPath = outputFile.getPath();
            ArrayList signatures = signActivity.getSignatures();

            PdfSource pdfReader = new PdfSource(inputPath);
            // FileOutputStream creates the output file or truncates an existing one.
            FileOutputStream outputStream = new FileOutputStream(outputPath);

            try {
            PdfStamp pdfStamper = new PdfStamp(pdfReader, outputStream);

            signatures.size();
            Logger2.log();
            // Stamp every signature onto the page it was placed on
            int pageCount = pdfReader.getPageCount();
            // pageIndex is 0-based and compared with each signature's pageNumber, so a signature
            // whose pageNumber is outside 0..pageCount-1 is never drawn.
            for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                // Every page scans the whole signature list, and signatures on one page are added
                // in list order.
                ArrayList pageSignatures = new ArrayList();
                for (Object item : signatures) {
                    Signature2 signature = (Signature2) item;
                    boolean onPage = signature.pageNumber == pageIndex;
                    if (onPage) {
                        pageSignatures.add(item);
                    }
                }
                for (Signature2 signature2 : (ArrayList<Signature2>) pageSignatures) {
                    PageThumbnail signatureData = signature2.signatureData;
                    Bitmap signatureBmp = signatureData.bitmap;
                    Bitmap loadScaledBitmap;
                    // A signature without an in-memory bitmap is decoded from its stored path.
                    if (signatureBmp == null) {
                        Uri signatureUri = Uri.parse(signatureData.path);
                        loadScaledBitmap = ScannerHelpers.loadScaledBitmap(signatureUri, null);
                        ig_2.k(loadScaledBitmap);
                    } else {
                        loadScaledBitmap = signatureBmp;
                    }
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();

                    // PNG keeps the signature's transparency, and Android ignores the quality
                    // value for PNG.
                    loadScaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] bytes = stream.toByteArray();

                    PdfImage pdfImg = PdfImage.fromBytes(bytes);
                    // PDF page references are 1-based, so pageNumber 0 becomes page 1.
                    int pageNumber = signature2.pageNumber + 1;
                    PageReferences pdfPages = pdfReader.pageRefs;
                    Object pageRef = pdfPages.getPageRef(pageNumber);
                    PageDictionary page = (PageDictionary) PdfSource.resolve(pageRef);
                    pdfPages.releasePage(pageNumber);
                    PageRect pdfPageRect = PdfSource.getPageSize(page);

                    // Scale from the on-screen page size to the PDF page size
                    int pageWidth = signature2.pageWidth;
                    int pageHeight = signature2.pageHeight;
                    // Scale uses the larger on-screen side, and equal sides take the height
                    // branch. For example, a 1000x1400 screen page on a 595x842 PDF page gives
                    // scale = 842 / 1400 ≈ 0.601.
                    float scale = pageWidth > pageHeight ? (pdfPageRect.right - pdfPageRect.left) / pageWidth : (pdfPageRect.top - pdfPageRect.bottom) / pageHeight;
                    StampWriter pdfWriter = (StampWriter) pdfStamper.writer;
                    PageContent pageContent = pdfWriter.getOverContent(pageNumber);

                    // At that scale a 200x100 signature becomes about 120x60 PDF units.
                    float imageWidth = signature2.width * scale;
                    float imageHeight = signature2.height * scale;
                    float pdfImgWidth = pdfImg.width;
                    Logger2.log();
                    Logger2.log();
                    Logger2.log();
                    // freeHeight and the free width are the room left around the image, and psX
                    // and psY are percentages of that room.
                    float freeHeight = (pdfPageRect.top - pdfPageRect.bottom) - imageHeight;
                    Float percentX = signature2.psX;
                    ig_2.k(percentX);
                    float x = ((pdfPageRect.right - pdfPageRect.left) - imageWidth) * (percentX / 100.0F);
                    Float percentY = signature2.psY;
                    ig_2.k(percentY);
                    // y counts up from the bottom, so psY 0 is the top edge. For example, page
                    // height 842 and image height 60 give freeHeight 782, and psY 25 gives y = 782
                    // - 195.5 = 586.5.
                    float y = freeHeight - ((percentY / 100.0F) * freeHeight);
                    Logger2.log();
                    Logger2.log();
                    // Draws the image at imageWidth by imageHeight, unrotated, with its lower-left
                    // corner at (x, y).
                    pageContent.addImage(pdfImg, imageWidth, 0.0f, 0.0f, imageHeight, x, y);
                }
            }
            pdfStamper.close();
            } catch (Throwable t) {
                // Before the error propagates, both handles are closed and the partial output file
                // is deleted.
                outputStream.close();
                pdfReader.close();
                outputFile.delete();
                throw t;
            }
            pdfReader.close();

            Uri fromFile = Uri.fromFile(outputFile);
            Objects.toString(fromFile);
            Logger2.log();
            // The document now refers to the stamped copy, and the updated document is handed to
            // the view model.
            signActivity.getDocument().path = fromFile.toString();
            signActivity.getViewModel().updateDocument(signActivity.getDocument());
            Logger2.log();
            this.file.length();
            this.file.exists();
            Logger2.log();

            // hasLoaded is set only after the new path has been stored.
            signActivity.hasLoaded = true;
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
