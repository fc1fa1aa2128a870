package storage

import app.docs.DocResult

/** A scanned page of the session (ScanSession.pages). */
typealias ScanPage = app.docs.PageImage

/** A signature placed on a page (table_signature placement). */
typealias PlacedSignature = app.docs.Signature2

/** A saved signature image (a MySignature row). */
typealias SignatureEntity = app.docs.PageThumbnail

/** The stored document row (table_document). */
typealias DocumentEntity = app.docs.DocDraft

/** The document handed to GroupActivity as "group_doc_id". */
typealias GroupInfo = DocResult

fun GroupInfo(folderId: Int?, id: Int, name: String?, createdAt: Long): DocResult =
    DocResult(id, name, createdAt, null, null, null, folderId, null)
