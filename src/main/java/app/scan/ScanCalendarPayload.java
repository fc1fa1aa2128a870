/*
 * An empty serializable marker type that fills the calendar slot of ScanResultModel.
 */
package app.scan;

import java.io.Serializable;

public final class ScanCalendarPayload implements Serializable {
}
