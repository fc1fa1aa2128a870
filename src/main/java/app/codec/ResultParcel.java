/*
 * Immutable Parcelable holding a header, two Strings and four arrays; writeToParcel writes them
 * numbered 1 to 7 in constructor-argument order, between an opening call and a closing call that
 * receives its position.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import com.bumptech.glide.c_2;
import parcel.BaseParcelable;

public final class ResultParcel extends BaseParcelable {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ParcelCreator(19);
    public final ResultHeader header;
    public final String label;
    public final ResultEntry[] entries;
    public final ResultExtra[] extras;
    public final ResultItem[] items;
    public final String[] tags;
    public final String revision;

    /**
     * The parameter order (revision third, tags sixth) differs from the field declaration order,
     * and writeToParcel follows the parameter order.
     */
    public ResultParcel(ResultHeader header, String label, String revision, ResultItem[] items, ResultEntry[] entries, String[] tags, ResultExtra[] extras) {
        this.header = header;
        this.label = label;
        this.revision = revision;
        this.items = items;
        this.entries = entries;
        this.tags = tags;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int startPosition = c_2.z(parcel, 20293);
        // header and the three object arrays go through calls that also receive flags, while tags
        // uses a call without them.
        c_2.t(parcel, 1, this.header, flags);
        c_2.u(parcel, 2, this.label);
        c_2.u(parcel, 3, this.revision);
        c_2.x(parcel, 4, this.items, flags);
        c_2.x(parcel, 5, this.entries, flags);
        c_2.v(parcel, 6, this.tags);
        c_2.x(parcel, 7, this.extras, flags);
        c_2.B(parcel, startPosition);
    }
}
