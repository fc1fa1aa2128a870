// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanner (ML Kit is Android-only
// native code): finds and decodes barcodes with ZXing core, on a worker thread, answering with a
// gms Task of the barcodes found (an empty list when there are none).
package com.google.mlkit.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes with ZXing's multiple-barcode reader on one worker thread, not ML Kit's native detector;
 * after close, process fails with IllegalStateException, not ML Kit's MlKitException.
 */
public class BarcodeScanner implements Closeable {
    private final BarcodeScannerOptions options;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile boolean closed;

    BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }

    public Task<List<Barcode>> process(InputImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        }
        return Tasks.call(executor, () -> scan(image.toUprightImage()));
    }

    private List<Barcode> scan(BufferedImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, zxingFormats(options.formats));
        List<Barcode> barcodes = new ArrayList<>();
        try {
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints)) {
                barcodes.add(Barcode.fromZxing(result, cornerPoints(result), boundingBox(result)));
            }
        } catch (NotFoundException none) {
            // no barcode in the image: an empty list, as ML Kit answers
        }
        return barcodes;
    }

    /**
     * Corners are ZXing's result points rather than ML Kit's four corners: two for a 1D code,
     * three or four pattern centres for a QR code.
     */
    private static Point[] cornerPoints(Result result) {
        ResultPoint[] points = result.getResultPoints();
        if (points == null) {
            return new Point[0];
        }
        Point[] corners = new Point[points.length];
        for (int i = 0; i < points.length; i++) {
            corners[i] = new Point(Math.round(points[i].getX()), Math.round(points[i].getY()));
        }
        return corners;
    }

    /**
     * The box therefore spans only those points, so for a QR code it sits inside the symbol.
     */
    private static Rect boundingBox(Result result) {
        ResultPoint[] points = result.getResultPoints();
        if (points == null || points.length == 0) {
            return null;
        }
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (ResultPoint p : points) {
            left = Math.min(left, p.getX());
            top = Math.min(top, p.getY());
            right = Math.max(right, p.getX());
            bottom = Math.max(bottom, p.getY());
        }
        return new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
    }

    private static EnumSet<BarcodeFormat> zxingFormats(int formats) {
        EnumSet<BarcodeFormat> set = EnumSet.noneOf(BarcodeFormat.class);
        for (BarcodeFormat f : BarcodeFormat.values()) {
            int flag = Barcode.formatOf(f);
            if (flag != Barcode.FORMAT_UNKNOWN && (formats == Barcode.FORMAT_ALL_FORMATS || (formats & flag) != 0)) {
                set.add(f);
            }
        }
        return set;
    }

    @Override
    public void close() {
        closed = true;
        executor.shutdown();
    }
}
