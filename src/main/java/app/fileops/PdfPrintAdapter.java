/*
 * Passes an existing file to the Android print framework without rendering it. onLayout reports a
 * document whose page count is unknown. onWrite then copies the file at filePath, chunk by chunk,
 * into the destination descriptor. The job ends with a finished, cancelled or failed report on the
 * write callback.
 */
package app.fileops;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class PdfPrintAdapter extends PrintDocumentAdapter {
    public String filePath;

    @Override
    public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        Log.e("", "  Log.e(\"\",\"2print--->>\");--->>");
        // A cancelled layout is reported right away and builds no document info.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
        } else {
            Log.e("", "1print--->>");
            PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder(" file name");
            builder.setContentType(0).setPageCount(-1).build();
            // Content type 0 is the framework's document type, and page count -1 means the count
            // is unknown. The second argument is true only when the new attributes differ from the
            // old ones, which tells the framework the layout changed.
            callback.onLayoutFinished(builder.build(), true ^ newAttributes.equals(oldAttributes));
        }

    }

    @Override
    public final void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        Log.e("", "2print--->>");
        InputStream input = null;
        OutputStream output = null;

        try {
            input = new FileInputStream(new File(this.filePath));
            output = new FileOutputStream(destination.getFileDescriptor());
            // The copy moves 16384 bytes per read.
            byte[] buffer = new byte[16384];

            // copy the file until it ends or printing is cancelled
            while (true) {
                int read = input.read(buffer);
                // Cancellation is checked after each read and before the write, so a cancelled job
                // stops without writing the chunk it just read.
                if (read < 0 || cancellationSignal.isCanceled()) {
                    if (cancellationSignal.isCanceled()) {
                        callback.onWriteCancelled();
                    } else {
                        // A finished copy always reports PageRange.ALL_PAGES, whatever the
                        // requested pages array held.
                        callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                    }
                    break;
                }

                output.write(buffer, 0, read);
            }
        } catch (Throwable e) {
            // A failure is logged and reported through the write callback.
            Log.e("", "4print--->>" + e.getMessage());
            callback.onWriteFailed(e.getMessage());
        } finally {
            try {
                input.close();
                output.close();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * filePath is not checked here. A missing or unreadable file only shows up in onWrite, where
     * it ends in onWriteFailed.
     */
    public PdfPrintAdapter(String path) {
        this.filePath = "";
        Log.e("", "3print--->>");
        this.filePath = path;
    }
}
