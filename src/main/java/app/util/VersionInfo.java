/*
 * Parcelable record of two strings and an integer code. writeToParcel passes them with ids 1, 2
 * and 3 between a start call and a closing call, and the closing call receives the start call's
 * result.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.c_2;
import creator.ParcelCreator;
import safeparcel.ParcelableBase;

public final class VersionInfo extends ParcelableBase {
  public final String primaryText;
  public final String secondaryText;
  public final int code;

  /**
   * The constructor takes code first, unlike the field order.
   */
  public VersionInfo(int code, String primaryText, String secondaryText) {
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.code = code;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int headerStart = c_2.z(parcel, 20293);
    c_2.u(parcel, 1, this.primaryText);
    c_2.u(parcel, 2, this.secondaryText);
    c_2.q(parcel, 3, this.code);
    c_2.B(parcel, headerStart);
  }

  public static final Parcelable.Creator<VersionInfo> CREATOR = new ParcelCreator(29);
}
