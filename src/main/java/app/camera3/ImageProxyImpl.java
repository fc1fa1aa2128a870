/*
 * Adapts an android.media.Image to ImageProxy. Its planes are wrapped once, at construction. It is
 * paired with capture info built from an empty metadata bundle and the image timestamp.
 */
package app.camera3;

import android.graphics.Rect;
import android.media.Image;

import media.PlaneWrapper;

public final class ImageProxyImpl implements ImageProxy {

	public final Image image;
	public final PlaneWrapper[] planes;
	public final FolderEntity metadata;

	public ImageProxyImpl(Image image) {
		this.image = image;
		Image.Plane[] planeArr = image.getPlanes();
		// A null plane array becomes an empty one, so getPlanes never returns null.
		if (planeArr != null) {
			this.planes = new PlaneWrapper[planeArr.length];
			for (int i = 0; i < planeArr.length; i++) {
				this.planes[i] = new PlaneWrapper(planeArr[i], 5);
			}
		} else {
			this.planes = new PlaneWrapper[0];
		}
		this.metadata = new FolderEntity(cameraimpl.MetadataBundle.EMPTY, image.getTimestamp(), 0);
	}

	/**
	 * The accessors that delegate to the image, and close, are synchronized on this proxy.
	 */
	@Override
	public final synchronized Rect getCropRect() {
		return this.image.getCropRect();
	}

	@Override
	public final synchronized void close() {
		this.image.close();
	}

	@Override
	public final synchronized int getFormat() {
		return this.image.getFormat();
	}

	@Override
	public final synchronized int getHeight() {
		return this.image.getHeight();
	}

	@Override
	public final synchronized int getWidth() {
		return this.image.getWidth();
	}

	@Override
	public final synchronized PlaneWrapper[] getPlanes() {
		return this.planes;
	}

	@Override
	public final CaptureResultSource getImageInfo() {
		return this.metadata;
	}
}
