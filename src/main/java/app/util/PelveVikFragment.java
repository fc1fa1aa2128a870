/*
 * Holds the "moduleinstall" feature descriptor with the number 7, both on its own and as the only
 * element of an array. The static block sets both once when the class loads, and the array holds
 * the same object as the single field.
 */
package app.util;

import app.features.FeatureInfo;

public abstract class PelveVikFragment
{
    public static final FeatureInfo MODULE_INSTALL_FEATURE;
    public static final FeatureInfo[] MODULE_INSTALL_FEATURES;
    
    static {
        MODULE_INSTALL_FEATURES = new FeatureInfo[] { MODULE_INSTALL_FEATURE = new FeatureInfo(7L, "moduleinstall") };
    }
}
