/*
 * Holds two final doubles and writes them into an Android Parcel as numbered fields. CREATOR is
 * the Parcelable hook the platform uses to rebuild instances.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.BaseParcelable;

public final class CoordinatePairParcel extends BaseParcelable {
    public static final Parcelable.Creator<CoordinatePairParcel> CREATOR = new ParcelCreator(1);
    public final double valueOne;
    public final double valueTwo;

    public CoordinatePairParcel(double d, double d2) {
        this.valueOne = d;
        this.valueTwo = d2;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // valueOne goes under id 2 and valueTwo under id 3. Both writes sit between the z call and
        // the B call that receives z's result.
        int i2 = com.bumptech.glide.c_2.z(parcel, 20293);
        com.bumptech.glide.c_2.n(parcel, 2, this.valueOne);
        com.bumptech.glide.c_2.n(parcel, 3, this.valueTwo);
        com.bumptech.glide.c_2.B(parcel, i2);
    }
}
