/*
 * Holds one shared AppBridge created with the argument 16.
 */
package app.util;

import app.support.AppBridge;

public abstract class PoolHolder {

    public static final AppBridge pool = new AppBridge(16);
}
