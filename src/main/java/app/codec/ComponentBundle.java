/*
 * Unpacks a d4_2 holder into six final, typed references by casting its fields T through Y in
 * turn.
 */
package app.codec;

import androidx.appcompat.widget.d4_2;

public final class ComponentBundle {
    public final FirstComponent first;
    public final FifthComponent fifth;
    public final FourthComponent fourth;
    public final EventKey second;
    public final SixthComponent sixth;
    public final ThirdComponent third;

    public ComponentBundle(d4_2 holder) {
        // Each cast throws ClassCastException if the holder field holds another type, and second
        // receives an EventKey taken from U.
        this.first = (FirstComponent) holder.T;
        this.second = (EventKey) holder.U;
        this.third = (ThirdComponent) holder.V;
        this.fourth = (FourthComponent) holder.W;
        this.fifth = (FifthComponent) holder.X;
        this.sixth = (SixthComponent) holder.Y;
        Object extra = holder.Z;
    }
}
