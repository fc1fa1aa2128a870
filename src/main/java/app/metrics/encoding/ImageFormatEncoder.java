/*
 * Holds the singleton encoder that EncoderRegistry registers for e7_2, and when the class is
 * initialized chains four field descriptors: imageFormat, originalImageSize, compressedImageSize
 * and isOdmlImage.
 */
package app.metrics.encoding;

public final class ImageFormatEncoder implements ha.d_2 {
    /**
     * Static initializers run in the order they appear, so this instance exists before the
     * descriptor block below runs.
     */
    public static final ImageFormatEncoder INSTANCE = new ImageFormatEncoder();

    public ImageFormatEncoder() {
    }

    @Override
    public final void a(Object obj, Object obj2) {
        com.google.android.gms.internal.measurement.o1_2.s(obj);
        ha.e_2 objectEncoderContext = (ha.e_2) obj2;
        throw null;
    }

    // Field descriptors, numbered in order
    static {
        final a0.h1_2 imageFormatField = ha.c_2.a("imageFormat");

        final h.m_2 encoderBuilder = new h.m_2(8);

        // imageFormat pairs with builder 1, originalImageSize with 2 and compressedImageSize with
        // 3, and isOdmlImage closes the chain with builder 4 through hf.o1_2.r.
        encoderBuilder.T = 1;
        final a0.h1_2 originalImageSizeField = hf.o1_2.p(encoderBuilder, imageFormatField, "originalImageSize");

        final h.m_2 encoderBuilder2 = new h.m_2(8);

        encoderBuilder2.T = 2;
        final a0.h1_2 compressedImageSizeField = hf.o1_2.p(encoderBuilder2, originalImageSizeField, "compressedImageSize");

        final h.m_2 encoderBuilder3 = new h.m_2(8);

        encoderBuilder3.T = 3;
        final a0.h1_2 isOdmlImageField = hf.o1_2.p(encoderBuilder3, compressedImageSizeField, "isOdmlImage");

        final h.m_2 encoderBuilder4 = new h.m_2(8);

        encoderBuilder4.T = 4;
        hf.o1_2.r(encoderBuilder4, isOdmlImageField);
    }
}
