/*
 * Read-only view of one image (crop, format, size, planes and capture info) that callers must
 * close.
 */
package app.camera3;

import android.graphics.Rect;

import media.PlaneWrapper;

public interface ImageProxy extends AutoCloseable {

	Rect getCropRect();

	int getFormat();

	int getHeight();

	int getWidth();

	PlaneWrapper[] getPlanes();

	CaptureResultSource getImageInfo();

}
