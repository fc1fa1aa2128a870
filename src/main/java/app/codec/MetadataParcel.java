/*
 * Immutable Parcelable record of fourteen String fields; writeToParcel writes them one call each,
 * numbered 1 to 14 in constructor-parameter order, between an opening call and a closing call that
 * gets the opening call's returned position.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import com.bumptech.glide.c_2;
import parcel.BaseParcelable;

public final class MetadataParcel extends BaseParcelable {
    public static final Parcelable.Creator<MetadataParcel> CREATOR = new ParcelCreator(20);
    public final String category;
    public final String description;
    public final String extra;
    public final String format;
    public final String label;
    public final String name;
    public final String note;
    public final String origin;
    public final String reference;
    public final String source;
    public final String subtitle;
    public final String title;
    public final String type;
    public final String unit;

    /**
     * All arguments are positional Strings, so swapping two in a call still compiles but stores
     * them in the wrong fields; the order here matches the numbering in writeToParcel.
     */
    public MetadataParcel(String name, String description, String type, String format, String unit, String label, String category, String title, String subtitle, String note, String origin, String source, String extra, String reference) {
        this.name = name;
        this.description = description;
        this.type = type;
        this.format = format;
        this.unit = unit;
        this.label = label;
        this.category = category;
        this.title = title;
        this.subtitle = subtitle;
        this.note = note;
        this.origin = origin;
        this.source = source;
        this.extra = extra;
        this.reference = reference;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int startPosition = c_2.z(parcel, 20293);
        // Each field is written with its constructor position as its number, so a new field needs
        // both a constructor parameter and the next number, 15, here.
        c_2.u(parcel, 1, this.name);
        c_2.u(parcel, 2, this.description);
        c_2.u(parcel, 3, this.type);
        c_2.u(parcel, 4, this.format);
        c_2.u(parcel, 5, this.unit);
        c_2.u(parcel, 6, this.label);
        c_2.u(parcel, 7, this.category);
        c_2.u(parcel, 8, this.title);
        c_2.u(parcel, 9, this.subtitle);
        c_2.u(parcel, 10, this.note);
        c_2.u(parcel, 11, this.origin);
        c_2.u(parcel, 12, this.source);
        c_2.u(parcel, 13, this.extra);
        c_2.u(parcel, 14, this.reference);
        c_2.B(parcel, startPosition);
    }
}
