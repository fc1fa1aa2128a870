package app.camera.actions

/**
 * Capture mode of the camera. The order is the camera tab order, and the ordinal is what
 * documents store as their captureMode.
 */
enum class DocumentType {
    SINGLE, MULTIPLE, IDCARD, PASSPORT, OCR
}
