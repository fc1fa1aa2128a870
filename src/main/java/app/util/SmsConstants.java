/*
 * Declares FeatureInfo constants with ids 1 to 3; SMS_RETRIEVE is exposed on its own, and FEATURES
 * lists all three in the order 2, 1, 3.
 */
package app.util;

import app.features.FeatureInfo;

public abstract class SmsConstants {

    public static final FeatureInfo SMS_RETRIEVE;
    public static final FeatureInfo[] FEATURES;

    static {
        final FeatureInfo featureInfo = new FeatureInfo(2L, "sms_code_autofill");
        SMS_RETRIEVE = new FeatureInfo(1L, "sms_retrieve");
        // The array holds the same SMS_RETRIEVE object, not a second instance.
        FEATURES = new FeatureInfo[] { featureInfo, SMS_RETRIEVE, new FeatureInfo(3L, "user_consent") };
    }
}
