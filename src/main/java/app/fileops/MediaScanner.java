/*
 * Passes one file to the Android media scanner. The constructor connects a MediaScannerConnection
 * with this object as client. The connected callback scans the file's absolute path, and the
 * completion callback disconnects.
 */
package app.fileops;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public final File file;
    public final MediaScannerConnection connection;

    @Override
    public final void onMediaScannerConnected() {
        if (this.connection != null) {
            this.connection.scanFile(this.file.getAbsolutePath(), (String) null);
        }

    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        if (this.connection != null) {
            this.connection.disconnect();
        }

    }

    public MediaScanner(Context context, File file) {
        this.file = file;
        // connection is assigned before connect() so that both callbacks can reach it. Each
        // instance handles a single file and a single scan.
        this.connection = new MediaScannerConnection(context, (MediaScannerConnection.MediaScannerConnectionClient) this);
        this.connection.connect();
    }
}
