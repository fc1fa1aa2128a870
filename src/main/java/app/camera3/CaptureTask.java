/*
 * Rebuilds a use case's session config when its camera resets, and the mode picks which use case:
 * 0 is analysis, 1 is capture, and any other value is preview. Owner and argument are cast to the
 * matching use-case and config types, so a mode that does not match them throws
 * ClassCastException. Each branch rebuilds only while the owner is still attached to cameraId,
 * using the stored config and size, and then calls notifyReset.
 */
package app.camera3;

import android.util.Size;

import cameraimpl.AnalysisConfig;
import cameraimpl.CaptureConfig;
import cameraimpl.PreviewConfig;
import cameraimpl.ResetListener;
import cameraimpl.SurfaceHandle;

import threads.Threads;

public final class CaptureTask implements ResetListener {

	public final String cameraId;
	public final UseCase owner;
	public final Object argument;
	public final Size size;
	public final int mode;

	public CaptureTask(UseCase useCase, String cameraId, Object argument, Size size, int i) {
		this.mode = i;
		this.owner = useCase;
		this.cameraId = cameraId;
		this.argument = argument;
		this.size = size;
	}

	@Override
	public final void onReset() {
		switch (this.mode) {
			case 0: {
				AnalysisUseCase analysis = (AnalysisUseCase) this.owner;
				AnalysisConfig config = (AnalysisConfig) this.argument;
				analysis.getClass();
				// The analysis and capture branches must run on the main thread; the preview
				// branch makes no such check.
				Threads.checkMainThread();
				SurfaceHandle surface = analysis.deferredSurface;
				if (surface != null) {
					surface.release();
					analysis.deferredSurface = null;
				}
				analysis.analyzer.detach();
				if (analysis.isAttachedTo(this.cameraId)) {
					analysis.sessionConfig = analysis.createPipeline(this.cameraId, config, this.size).build();
					analysis.notifyReset();
				}
				return;
			}
			case 1: {
				CaptureUseCase capture = (CaptureUseCase) this.owner;
				CaptureConfig config = (CaptureConfig) this.argument;
				CaptureDefaults defaults = CaptureUseCase.DEFAULTS;
				capture.getClass();
				Threads.checkMainThread();
				SurfaceHandle surface = capture.deferredSurface;
				// The surface, handler and callback fields are cleared before the release, so none
				// of them still points at the old surface.
				capture.deferredSurface = null;
				capture.captureHandler = null;
				capture.captureCallback = null;
				if (surface != null) {
					surface.release();
				}
				if (capture.isAttachedTo(this.cameraId)) {
					// Capture keeps the pipeline itself as well as its built config; analysis and
					// preview keep only the built config.
					capture.sessionConfig = (capture.pipeline = capture.createPipeline(this.cameraId, config, this.size)).build();
					capture.notifyReset();
					return;
				}
				return;
			}
			default: {
				PreviewUseCase preview = (PreviewUseCase) this.owner;
				PreviewConfig config = (PreviewConfig) this.argument;
				PreviewDefaults defaults = PreviewUseCase.DEFAULTS;
				if (preview.isAttachedTo(this.cameraId)) {
					preview.sessionConfig = preview.createPipeline(this.cameraId, config, this.size).build();
					preview.notifyReset();
					return;
				}
				return;
			}
		}
	}
}
