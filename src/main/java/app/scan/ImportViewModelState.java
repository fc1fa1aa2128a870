package app.scan;

import java.io.Serializable;

/**
 * The email payload of a scan result. Like ScanWifiPayload it carries no fields, so only the
 * object's presence is serialized.
 */
public final class ImportViewModelState implements Serializable {
}
