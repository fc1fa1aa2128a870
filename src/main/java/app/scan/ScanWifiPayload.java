/*
 * An empty serializable marker type that fills the Wi-Fi slot of ScanResultModel.
 */
package app.scan;

import java.io.Serializable;

public final class ScanWifiPayload implements Serializable {
}
