/*
 * Holds seven final strings and writes them to a Parcel under ids 2 to 8. CREATOR is the platform
 * hook for reading instances back.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.BaseParcelable;

public final class SevenFieldParcel extends BaseParcelable {
    public static final Parcelable.Creator<SevenFieldParcel> CREATOR = new ParcelCreator(2);
    public final String field1;
    public final String field2;
    public final String field3;
    public final String field4;
    public final String field5;
    public final String field6;
    public final String field7;

    public SevenFieldParcel(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.field1 = str;
        this.field2 = str2;
        this.field3 = str3;
        this.field4 = str4;
        this.field5 = str5;
        this.field6 = str6;
        this.field7 = str7;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Ids start at 2, so fieldN is written under id N+1: field1 under 2, field7 under 8. A
        // reader must use the same mapping. All writes sit between z and the B call given z's
        // result.
        int i2 = com.bumptech.glide.c_2.z(parcel, 20293);
        com.bumptech.glide.c_2.u(parcel, 2, this.field1);
        com.bumptech.glide.c_2.u(parcel, 3, this.field2);
        com.bumptech.glide.c_2.u(parcel, 4, this.field3);
        com.bumptech.glide.c_2.u(parcel, 5, this.field4);
        com.bumptech.glide.c_2.u(parcel, 6, this.field5);
        com.bumptech.glide.c_2.u(parcel, 7, this.field6);
        com.bumptech.glide.c_2.u(parcel, 8, this.field7);
        com.bumptech.glide.c_2.B(parcel, i2);
    }
}
