/*
 * Holds one decoded barcode (raw and display text, raw bytes, format, corner points and a set of
 * optional typed payloads) and writes it into an Android Parcel. writeToParcel opens with a call
 * whose returned position is handed to a closing call, and writes every field between the two
 * under its own numeric id from 2 to 18. CREATOR supplies the Parcelable.Creator that Android uses
 * to build instances back from a Parcel.
 */
package app.codec;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelableBase;

public final class BarcodeResult extends SafeParcelableBase {
    public static final Parcelable.Creator<BarcodeResult> CREATOR = new ParcelCreator(10);

    public final int type;
    public final String rawValue;
    public final byte[] rawBytes;
    public final String displayValue;
    public final int format;
    public final Point[] cornerPoints;
    public final ContactInfoParcel contactInfo;
    public final IntStringParcel driverLicense;
    public final EmailParcel email;
    public final PhoneParcel phone;
    public final SmsParcel sms;
    public final ScanSession wifi;
    public final CoordinatePairParcel url;
    public final GeoPointParcel geoPoint;
    public final IdRepository calendarEvent;
    public final boolean isValid;
    public final double confidence;

    /**
     * Parameters are not in field order. bArr near the end becomes rawBytes, the
     * CoordinatePairParcel argument becomes url and the ScanSession argument becomes wifi, so
     * callers must match this positional order rather than the field list. Arrays and nested
     * objects are stored as passed, with no copies made.
     */
    public BarcodeResult(int i, String str, String str2, int i2, Point[] pointArr, ContactInfoParcel contactInfo, IntStringParcel IntStringParcel, EmailParcel email, PhoneParcel phone, SmsParcel sms, CoordinatePairParcel CoordinatePairParcel, ScanSession ScanSession, GeoPointParcel geoPoint, IdRepository calendarEvent, byte[] bArr, boolean z, double d) {
        this.type = i;
        this.rawValue = str;
        this.rawBytes = bArr;
        this.displayValue = str2;
        this.format = i2;
        this.cornerPoints = pointArr;
        this.isValid = z;
        this.confidence = d;
        this.contactInfo = contactInfo;
        this.driverLicense = IntStringParcel;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.url = CoordinatePairParcel;
        this.wifi = ScanSession;
        this.geoPoint = geoPoint;
        this.calendarEvent = calendarEvent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        // The int returned here must reach the closing call at the end of the method, and every
        // field write has to sit between those two calls.
        int headerPos = com.bumptech.glide.c_2.z(dest, 20293);
        com.bumptech.glide.c_2.q(dest, 2, this.type);
        com.bumptech.glide.c_2.u(dest, 3, this.rawValue);
        com.bumptech.glide.c_2.u(dest, 4, this.displayValue);
        com.bumptech.glide.c_2.q(dest, 5, this.format);
        com.bumptech.glide.c_2.x(dest, 6, this.cornerPoints, i);
        // Each nested parcelable is written with the same flags value i that the caller passed in.
        com.bumptech.glide.c_2.t(dest, 7, this.contactInfo, i);
        com.bumptech.glide.c_2.t(dest, 8, this.driverLicense, i);
        com.bumptech.glide.c_2.t(dest, 9, this.email, i);
        com.bumptech.glide.c_2.t(dest, 10, this.phone, i);
        com.bumptech.glide.c_2.t(dest, 11, this.sms, i);
        com.bumptech.glide.c_2.t(dest, 12, this.url, i);
        com.bumptech.glide.c_2.t(dest, 13, this.wifi, i);
        com.bumptech.glide.c_2.t(dest, 14, this.geoPoint, i);
        com.bumptech.glide.c_2.t(dest, 15, this.calendarEvent, i);
        // rawBytes is declared third but written under id 16, after the nested objects, so the id
        // sequence follows this method and not the field list.
        com.bumptech.glide.c_2.m(dest, 16, this.rawBytes);
        com.bumptech.glide.c_2.k(dest, 17, this.isValid);
        com.bumptech.glide.c_2.n(dest, 18, this.confidence);
        com.bumptech.glide.c_2.B(dest, headerPos);
    }
}
