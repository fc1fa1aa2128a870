/*
 * Carries five final strings and two nested ModelDescriptor objects, and writes them to a Parcel
 * as numbered fields 1 to 7. CREATOR is the hook the platform uses to rebuild instances from a
 * Parcel.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.BaseParcelable;

public final class ModelBundleParcel extends BaseParcelable {

    public static final Parcelable.Creator<ModelBundleParcel> CREATOR = new ParcelCreator(18);

    public final ModelDescriptor nestedA;
    public final ModelDescriptor nestedB;
    public final String text1;
    public final String text2;
    public final String text3;
    public final String text4;
    public final String text5;

    /**
     * Arguments come as the five strings, then the two descriptors. Each is stored as given, with
     * no null check.
     */
    public ModelBundleParcel(String str, String str2, String str3, String str4, String str5, ModelDescriptor modelDescriptor, ModelDescriptor modelDescriptor2) {
        this.text1 = str;
        this.text2 = str2;
        this.text3 = str3;
        this.text4 = str4;
        this.text5 = str5;
        this.nestedA = modelDescriptor;
        this.nestedB = modelDescriptor2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Strings take ids 1 to 5 in order and the nested descriptors take ids 6 and 7. The flags
        // i are forwarded only to the nested writes. Every write sits between z and the B call
        // that receives z's return value.
        int z = com.bumptech.glide.c_2.z(parcel, 20293);
        com.bumptech.glide.c_2.u(parcel, 1, this.text1);
        com.bumptech.glide.c_2.u(parcel, 2, this.text2);
        com.bumptech.glide.c_2.u(parcel, 3, this.text3);
        com.bumptech.glide.c_2.u(parcel, 4, this.text4);
        com.bumptech.glide.c_2.u(parcel, 5, this.text5);
        com.bumptech.glide.c_2.t(parcel, 6, this.nestedA, i);
        com.bumptech.glide.c_2.t(parcel, 7, this.nestedB, i);
        com.bumptech.glide.c_2.B(parcel, z);
    }
}
