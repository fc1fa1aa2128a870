/*
 * Immutable retry setting that pairs a non-negative delay count with a delay period type. The
 * constructor rejects a negative count with IllegalArgumentException and logs when period type 2
 * comes with a count above 2. DEFAULT uses a count of 0 and period type 3.
 */
package retry;

import com.google.android.gms.internal.measurement.o1_2;

import ui.Logger2;

public final class RetryPolicy {
    public static final RetryPolicy DEFAULT = new RetryPolicy(0, 3);
    public final int delayCount;
    public final int delayPeriodType;

    public RetryPolicy(int delayCount, int delayPeriodType) {
        o1_2.m(delayPeriodType, "delayPeriodType");
        this.delayCount = delayCount;
        this.delayPeriodType = delayPeriodType;
        // The fields are assigned before validation, but a throw still leaves no object for the
        // caller.
        if (delayCount < 0) {
            throw new IllegalArgumentException("Delay Count cannot be Negative.");
        } else if (delayPeriodType == 2) {
            if (delayCount > 2) {
                Logger2.log();
            }
        }
    }
}
