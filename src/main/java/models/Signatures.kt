package models

/** A signature placed on a page (the sign screen's placement). */
typealias PlacedSignature = app.docs.Signature2

/** A placement stored in table_signature. */
typealias SavedSignature = app.docs.SignatureTable

/** One of the user's saved signature images (MySignature row: uri, mySignId). */
typealias SignatureImage = app.docs.PageThumbnail
