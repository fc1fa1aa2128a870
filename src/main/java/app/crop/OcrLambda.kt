package app.crop

/** Before the OCR screen opens, the scan's document is inserted for its capture mode (OCR). */
internal typealias OcrLambda = InsertScanLambda
