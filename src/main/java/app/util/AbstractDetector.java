/*
 * Abstract contract for detectors that a subclass starts, stops, queries at a screen point and
 * releases.
 */
package app.util;

import android.graphics.Point;

public abstract class AbstractDetector {
    public abstract void start();

    public abstract void stop();

    public abstract DetectionResult detectAt(Point point);

    public abstract void release();
}
