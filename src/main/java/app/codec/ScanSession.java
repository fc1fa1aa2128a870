/*
 * Bundles five strings with the ScanOptions in effect at the start and at the end, and writes them
 * into an Android Parcel. The strings use ids 2 to 6 and the two nested ScanOptions use ids 7 and
 * 8, all placed between a paired opening and closing call.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelableBase;

public final class ScanSession extends SafeParcelableBase {
    public static final Parcelable.Creator<ScanSession> CREATOR = new ParcelCreator(12);
    public final String sessionId;
    public final String startTime;
    public final String deviceModel;
    public final String appVersion;
    public final String locale;
    public final ScanOptions startOptions;
    public final ScanOptions endOptions;

    /**
     * Arguments are stored in declaration order. The two ScanOptions references are kept as
     * passed, so startOptions and endOptions may be the same object.
     */
    public ScanSession(String str, String str2, String str3, String str4, String str5, ScanOptions scanOptions, ScanOptions scanOptions2) {
        this.sessionId = str;
        this.startTime = str2;
        this.deviceModel = str3;
        this.appVersion = str4;
        this.locale = str5;
        this.startOptions = scanOptions;
        this.endOptions = scanOptions2;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int headerPos = com.bumptech.glide.c_2.z(dest, 20293);
        com.bumptech.glide.c_2.u(dest, 2, this.sessionId);
        com.bumptech.glide.c_2.u(dest, 3, this.startTime);
        com.bumptech.glide.c_2.u(dest, 4, this.deviceModel);
        com.bumptech.glide.c_2.u(dest, 5, this.appVersion);
        com.bumptech.glide.c_2.u(dest, 6, this.locale);
        // The flags argument is forwarded to both nested ScanOptions, which write themselves
        // inside this object's bracketed section.
        com.bumptech.glide.c_2.t(dest, 7, this.startOptions, flags);
        com.bumptech.glide.c_2.t(dest, 8, this.endOptions, flags);
        com.bumptech.glide.c_2.B(dest, headerPos);
    }
}
