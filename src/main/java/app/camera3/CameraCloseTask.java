/*
 * Runs a shutdown step for an ImageQueue: mode 0 marks it closing and releases its reader under
 * its lock, and any other mode drains it.
 */
package app.camera3;

public final class CameraCloseTask implements Runnable {

	public final int mode;
	public final ImageQueue target;

	public CameraCloseTask(ImageQueue queue, int i) {
		this.mode = i;
		this.target = queue;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				ImageQueue queue = this.target;
				synchronized (queue.lock) {
					queue.closing = true;
					queue.reader.release();
					// Close the queue now only while no image is still pending.
					if (queue.pendingCount == 0) {
						queue.close();
					}
				}
				return;
			default:
				this.target.drain();
				return;
		}
	}
}
