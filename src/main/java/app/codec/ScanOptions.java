/*
 * Carries eight image-scan settings (format, size, rotation, stride, quality, mirroring and a
 * label) and writes them into an Android Parcel. Each field gets its own id from 2 to 9 between an
 * opening call and a closing call that receives the opening call's returned position.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelableBase;

public final class ScanOptions extends SafeParcelableBase {
    public static final Parcelable.Creator<ScanOptions> CREATOR = new ParcelCreator(11);

    public final int format;
    public final int width;
    public final int height;
    public final int rotation;
    public final int stride;
    public final int quality;
    public final boolean mirrored;
    public final String label;

    /**
     * Arguments map one-to-one onto fields in declaration order, and the label string is stored as
     * given.
     */
    public ScanOptions(int format, int width, int height, int rotation, int stride, int quality, boolean mirrored, String label) {
        this.format = format;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.stride = stride;
        this.quality = quality;
        this.mirrored = mirrored;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned int must be passed to the closing call on the last line, and all eight
        // field writes must stay between the two.
        int headerPos = com.bumptech.glide.c_2.z(dest, 20293);
        com.bumptech.glide.c_2.q(dest, 2, this.format);
        com.bumptech.glide.c_2.q(dest, 3, this.width);
        com.bumptech.glide.c_2.q(dest, 4, this.height);
        com.bumptech.glide.c_2.q(dest, 5, this.rotation);
        com.bumptech.glide.c_2.q(dest, 6, this.stride);
        com.bumptech.glide.c_2.q(dest, 7, this.quality);
        com.bumptech.glide.c_2.k(dest, 8, this.mirrored);
        com.bumptech.glide.c_2.u(dest, 9, this.label);
        com.bumptech.glide.c_2.B(dest, headerPos);
    }
}
