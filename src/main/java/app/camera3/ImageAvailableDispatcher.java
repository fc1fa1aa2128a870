/*
 * Forwards each image-available event from an ImageReader to the executor as a TaskRunnable built
 * from the handler, code 11 and the callback, so the handling runs on the executor.
 */
package app.camera3;

import android.media.ImageReader;

import cameraimpl.ImageCallback;

import handlers.ImageHandler;

import java.util.concurrent.Executor;

import app.premium.TaskRunnable;

public final class ImageAvailableDispatcher implements ImageReader.OnImageAvailableListener {

	public final ImageHandler listener;
	public final Executor executor;
	public final ImageCallback callback;

	public ImageAvailableDispatcher(ImageHandler handler, Executor executor, ImageCallback callback) {
		this.listener = handler;
		this.executor = executor;
		this.callback = callback;
	}

	@Override
	public final void onImageAvailable(ImageReader imageReader) {
		ImageHandler handler = this.listener;
		handler.getClass();
		this.executor.execute(new TaskRunnable(handler, 11, this.callback));
	}
}
