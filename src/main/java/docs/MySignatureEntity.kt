package docs

/** A saved signature image: its MySignature row with the decoded bitmap. */
typealias MySignatureEntity = app.docs.PageThumbnail
