/*
 * Holds one shared FeatureInfo with the id 1 and the name CLIENT_TELEMETRY, and a one-element
 * array that contains it.
 */
package app.util;

import l6.FeatureInfo;

public abstract class TelemetryConstants {
    public static final FeatureInfo clientTelemetry = new FeatureInfo(1L, "CLIENT_TELEMETRY");
    public static final FeatureInfo[] clientTelemetryArray = {clientTelemetry};
}
