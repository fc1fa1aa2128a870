package barcode

/** The scanner's view model (its repository writes scan_result rows) under the name the barcode callers use. */
typealias BarcodeViewModel = app.scan.ScannerViewModel

/** The suspend block that stores one scanned code through the view model's repository. */
typealias SaveBarcodeBlock = app.scan.DatabaseWriteCoroutine
