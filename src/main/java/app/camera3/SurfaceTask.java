/*
 * Reset listener for a StreamUseCase. If the use case is still attached to the stored camera id,
 * it updates the session for the stored size and then signals the reset.
 */
package app.camera3;

import android.util.Size;

import cameraimpl.ResetListener;

public final class SurfaceTask implements ResetListener {

	public final StreamUseCase owner;
	public final String cameraId;
	public final Size size;

	public SurfaceTask(StreamUseCase owner, String cameraId, Size size) {
		this.owner = owner;
		this.cameraId = cameraId;
		this.size = size;
	}

	@Override
	public final void onReset() {
		StreamUseCase stream = this.owner;
		String id = this.cameraId;
		if (stream.isAttachedTo(id)) {
			stream.updateSession(this.size, id);
			stream.notifyReset();
		}
	}
}
