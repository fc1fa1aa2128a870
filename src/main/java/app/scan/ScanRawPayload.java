/*
 * An empty serializable marker type that fills the raw-payload slot of ScanResultModel.
 */
package app.scan;

import java.io.Serializable;

public final class ScanRawPayload implements Serializable {
}
