/*
 * Renders a list of bitmaps into a PDF file on a background thread and reports on the main thread.
 * doInBackground makes one page per non-null bitmap. Each page has the bitmap's size, but is never
 * smaller than the paper size stored in the default shared preferences; it is filled white, the
 * bitmap is drawn centred horizontally at the top, and the document is written to the file.
 * onPostExecute shows a toast when the file is missing or empty, calls the optional callback, and
 * dismisses the host ExportTask's progress dialog.
 */
package app.options;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import pdf.scanner.docscanner.scannerapp.free.R;

import app.settings.PaperSize;

import app.functions.ValueSupplier;

import app.background.ExportTask;

import ui.Logger2;

public final class PdfCreationTask extends AsyncTask<Void, Void, Void> {

    /**
     * Rendered in list order. Null entries are skipped and produce no page; recycled bitmaps still
     * produce a page, left plain white.
     */
    public final ArrayList<Bitmap> pages;
    public final Context context;
    public final File file;
    /**
     * May be null. When present, it is invoked after the result check, whether creation succeeded
     * or not.
     */
    public final ValueSupplier callback;

    /**
     * Supplies the activity and progress dialog that onPostExecute checks and dismisses.
     */
    public final ExportTask host;

    public PdfCreationTask(ArrayList<Bitmap> pages, Context context, File file, ValueSupplier callback, ExportTask host) {
        this.pages = pages;
        this.context = context;
        this.file = file;
        this.callback = callback;
        this.host = host;
    }

    @Override
    public final Void doInBackground(Void... voids) {
        Context appContext = this.context;

        PdfDocument document = new PdfDocument();

        try {
            for (Bitmap photo : this.pages) {
                if (photo == null) {
                    continue;
                }
                // Preferences are re-read for every page, so each page uses the stored value at
                // that moment. A missing key falls back to "A4".
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
                String string = appContext.getString(R.string.default_page_size_key);
                String string2 = prefs.getString(string, "A4");
                ig_2.k(string2);
                PaperSize size = PaperSize.valueOf(string2);
                // Pages are at least as large as the chosen paper size
                int pageHeight = photo.getHeight();
                // The paper size is in centimetres: A4's 29.7 gives a minimum of 297.
                int minHeight = (int) (size.height * 10);
                if (pageHeight < minHeight) {
                    pageHeight = minHeight;
                }
                int pageWidth = photo.getWidth();
                // Example: if the paper width gives a minimum of 210 and the photo is 200 wide,
                // the page is 210 wide and the photo is drawn (210 - 200) / 2 = 5 from the left. A
                // wider photo gets a page of its own width and an offset of 0.
                int minWidth = (int) (size.width * 10);
                if (pageWidth < minWidth) {
                    pageWidth = minWidth;
                }
                // Pages are numbered from 1 in the order they are written.
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, document.getPages().size() + 1).create();
                PdfDocument.Page page = document.startPage(pageInfo);

                Canvas canvas = page.getCanvas();
                Paint paint = new Paint();
                // The page is painted white first, so any margin beside a narrower bitmap is
                // white.
                paint.setColor(Color.parseColor("#ffffff"));
                canvas.drawPaint(paint);
                // A recycled bitmap cannot be drawn, so its page keeps only the white fill.
                if (!photo.isRecycled()) {
                    canvas.drawBitmap(photo, (float) Math.abs(pageWidth - photo.getWidth()) / 2, 0.0f, null);
                }
                document.finishPage(page);
            }
            // Runs only after all pages are finished. On IOException the failure is logged and
            // the file deleted, leaving it missing for onPostExecute to report.
            try (FileOutputStream out = new FileOutputStream(this.file)) {
                document.writeTo(out);
            }
        } catch (IOException e) {
            Logger2.log(e.getMessage());
            e.printStackTrace();
            this.file.delete();
        } finally {
            try {
                // Closing in finally releases the document even when writing failed. Errors from
                // close are only logged.
                document.close();
            } catch (Throwable e2) {
                Logger2.log(e2.getMessage());
            }
        }
        return null;

    }

    @Override
    public final void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        File pdfFile = this.file;
        // A missing file and a zero-length file both count as failure and show the same message.
        // The duration 0 is Toast.LENGTH_SHORT.
        if (pdfFile.exists()) {
            if (pdfFile.length() <= 0) {
                Context context = this.context;
                Toast.makeText(context, context.getString(R.string.something_went_wrong_whie_creating_pdf), 0).show();
            }
        } else {
            Context context2 = this.context;
            Toast.makeText(context2, context2.getString(R.string.something_went_wrong_whie_creating_pdf), 0).show();
        }
        ValueSupplier callback = this.callback;
        if (callback != null) {
            // Called regardless of outcome, before the dialog is handled.
            callback.getValue();
        }
        ExportTask host = this.host;
        // If the activity is both finishing and destroyed, nothing is done unless the dialog is
        // still showing. The dialog is dismissed only while its activity is not destroyed.
        if (((Activity) host.activity).isFinishing() && ((Activity) host.activity).isDestroyed()) {
            AlertDialog progressDialog = (AlertDialog) host.progressDialog;
            boolean z = false;
            if (progressDialog != null && progressDialog.isShowing()) {
                z = true;
            }
            if (!z) {
                return;
            }
        }
        AlertDialog dialog = (AlertDialog) host.progressDialog;
        // The dialog is dismissed only while the activity is not destroyed.
        if (dialog != null && !((Activity) host.activity).isDestroyed()) {
            dialog.dismiss();
        }
    }
}
