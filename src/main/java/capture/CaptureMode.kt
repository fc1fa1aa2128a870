/*
 * Gives capture-package code DocumentType under the name CaptureMode.
 */
package capture

typealias CaptureMode = app.camera.actions.DocumentType
