package app.docs

/**
 * A table_signature row (SignatureTable) from the names the sign screen's save step uses:
 * signatureSno is the MySignature key, pageNumber the page, isDeleted the row's flag column
 * (isDrawingEnable), previewWidth/previewHeight the page size the placement was made on.
 */
fun SignatureEntity(
    sNo: Int,
    signatureSno: Int,
    width: Int,
    height: Int,
    psX: Float?,
    psY: Float?,
    pageNumber: Int,
    docId: Int,
    isDeleted: Boolean,
    widthPer: Float?,
    heightPer: Float?,
    previewWidth: Int,
    previewHeight: Int,
): SignatureTable = SignatureTable(
    sNo, pageNumber, docId, psX, psY, width, height, isDeleted, previewWidth, previewHeight,
    signatureSno, widthPer, heightPer,
)
