// Stand-in for ML Kit's com.google.mlkit.vision.common.InputImage (ML Kit is Android-only native
// code): an image for the text recognizer and barcode scanner stand-ins, held as a Bitmap.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds a decoded Bitmap and a rotation, which fromBitmap reduces to 0–359 (so -90 becomes 270)
 * and fromFilePath always sets to 0; toUprightImage, which the ML Kit class does not offer, blends
 * each pixel over white by its alpha (alpha 0 gives pure white) and turns the copy by the
 * rotation, swapping width and height at 90 and 270.
 */
public class InputImage {
    private final Bitmap bitmap;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        if (rotationDegrees % 90 != 0) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
        return new InputImage(bitmap, ((rotationDegrees % 360) + 360) % 360);
    }

    public static InputImage fromFilePath(Context context, Uri imageUri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("cannot decode an image from " + imageUri);
            }
            return new InputImage(bitmap, 0);
        }
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    /** The pixels turned upright (by the rotation), as an RGB java.awt image for the JVM engines. */
    public java.awt.image.BufferedImage toUprightImage() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < pixels.length; i++) {
            // transparent pixels count as white paper
            int a = pixels[i] >>> 24;
            int r = (pixels[i] >> 16 & 0xff) * a / 255 + 255 - a;
            int g = (pixels[i] >> 8 & 0xff) * a / 255 + 255 - a;
            int b = (pixels[i] & 0xff) * a / 255 + 255 - a;
            pixels[i] = r << 16 | g << 8 | b;
        }
        image.setRGB(0, 0, w, h, pixels, 0, w);
        if (rotationDegrees == 0) {
            return image;
        }
        boolean swap = rotationDegrees == 90 || rotationDegrees == 270;
        java.awt.image.BufferedImage turned = new java.awt.image.BufferedImage(swap ? h : w, swap ? w : h,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = turned.createGraphics();
        g.translate(turned.getWidth() / 2.0, turned.getHeight() / 2.0);
        g.rotate(Math.toRadians(rotationDegrees));
        g.translate(-w / 2.0, -h / 2.0);
        g.drawImage(image, 0, 0, null);
        g.dispose();
        return turned;
    }
}
