/*
 * Immutable Parcelable pair of an int and a String; writeToParcel writes code and then message,
 * between an opening call and a closing call that receives the position the opening call returned.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import com.bumptech.glide.c_2;
import parcel.BaseParcelable;

public final class IntStringParcel extends BaseParcelable {
    public static final Parcelable.Creator<IntStringParcel> CREATOR = new ParcelCreator(3);
    public final int code;
    public final String message;

    public IntStringParcel(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int startPosition = c_2.z(parcel, 20293);
        c_2.q(parcel, 2, this.code);
        c_2.u(parcel, 3, this.message);
        c_2.B(parcel, startPosition);
    }
}
