/*
 * Holds an int and three strings in final fields and can be written to an Android Parcel.
 * writeToParcel writes them as fields 1 to 4, and CREATOR supplies the factory that Parcelable
 * requires.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends p6.a_2 {

    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new t6.d_2(23);

    public final int number;

    public final String firstText;

    public final String secondText;

    public final String thirdText;

    public ParcelableRecord(int number, String firstText, String secondText, String thirdText) {
        this.number = number;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value z returns is handed to B after the last field, so fields 1 to 4 are written
        // between those two calls.
        int headerStart = com.bumptech.glide.c_2.z(parcel, 20293);
        com.bumptech.glide.c_2.q(parcel, 1, this.number);
        com.bumptech.glide.c_2.u(parcel, 2, this.firstText);
        com.bumptech.glide.c_2.u(parcel, 3, this.secondText);
        com.bumptech.glide.c_2.u(parcel, 4, this.thirdText);
        com.bumptech.glide.c_2.B(parcel, headerStart);
    }
}
