package app.list

/** The share-as sheet's choice: the image quality pages are shared at. */
typealias ShareOption = app.pdfimport.ScanQuality
