/*
 * Source of one capture's metadata, timestamp and rotation, and of config writing.
 */
package app.camera3;

public interface CaptureResultSource {

	void applyConfig(camerautil.MetadataWriter writer);

	cameraimpl.MetadataBundle getMetadata();

	long getTimestamp();

	int getRotation();

}
