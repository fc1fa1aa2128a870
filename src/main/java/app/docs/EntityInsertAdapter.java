/*
 * Builds the insert SQL and fills its placeholders for one of six tables, chosen once by the
 * constructor's kind: 0 table_document, 1 table_images, 2 table_folder, 3 table_ocr_txt, 4
 * MySignature, and any other value table_signature. b() returns the statement text and d() fills
 * it from a value of the matching entity class. Both switch on the same kind field, so the text
 * and the bindings always stay paired. A value of the wrong class makes the cast in d() throw
 * ClassCastException.
 */
package app.docs;

import pdf.scanner.docscanner.scannerapp.free.database.AppDatabase;

public final class EntityInsertAdapter extends h2.e_2 {
    /**
     * Fixed per instance; values outside 0 to 4, such as 5 or -1, select the table_signature case
     * in both b() and d().
     */
    public final int kind;

    public EntityInsertAdapter(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String b() {
        switch (kind) {
            case 0:
                // nullif(?, 0) turns a bound 0 into NULL, so a DocDraft whose docId is 0 is
                // written with doc_id NULL. docId 7 is written as 7 and, under OR REPLACE,
                // replaces any row it conflicts with on a unique key.
                return "INSERT OR REPLACE INTO `table_document` (`title`,`timestamp`,`path`,`parent_id`,`capture_mode`,`doc_id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            case 1:
                return "INSERT OR REPLACE INTO `table_images` (`page_num`,`doc_id`,`vertices`,`org_img`,`final_img`,`cropped_img`,`filter`,`id`,`ocr_id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)";
            case 2:
                return "INSERT OR REPLACE INTO `table_folder` (`title`,`timestamp`,`parent_id`,`folder_id`) VALUES (?,?,?,nullif(?, 0))";
            case 3:
                // Unlike the other kinds this uses OR ABORT, so a row that conflicts on a unique
                // key makes the insert fail instead of replacing the old row.
                return "INSERT OR ABORT INTO `table_ocr_txt` (`img`,`txt`,`id`) VALUES (?,?,nullif(?, 0))";
            case 4:
                return "INSERT OR REPLACE INTO `MySignature` (`uri`,`mySignId`) VALUES (?,nullif(?, 0))";
            default:
                return "INSERT OR REPLACE INTO `table_signature` (`s_no`,`page_num`,`doc_id`,`psX`,`psY`,`width`,`height`,`isDrawingEnable`,`pageWidth`,`pageHeight`,`signature_id`,`widthPer`,`heightPer`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
        }
    }

    @Override
    public final void d(l2.g_2 statement, Object value) {
        switch (kind) {
            case 0:
                // Slots 1 to 6 follow the column order of the kind-0 SQL; the nullable title, path
                // and parentId get a separate call when null, and docId goes last, into the nullif
                // slot.
                DocDraft entityValue = (DocDraft) value;
                if (entityValue.title == null) {
                    statement.y(1);
                } else {
                    statement.o(1, entityValue.title);
                }
                statement.N(2, entityValue.timestamp);
                if (entityValue.path == null) {
                    statement.y(3);
                } else {
                    statement.o(3, entityValue.path);
                }
                if (entityValue.parentId == null) {
                    statement.y(4);
                } else {
                    // parentId is unboxed to long only on this branch, after the null check.
                    statement.N(4, (long) entityValue.parentId);
                }
                statement.N(5, entityValue.captureMode);
                statement.N(6, (long) entityValue.docId);
                break;
            case 1:
                // Nine slots in the column order of the kind-1 SQL; id lands in slot 8, the nullif
                // slot, and ocrId goes to slot 9 after a null check.
                PageImage pageImage = (PageImage) value;
                statement.N(1, pageImage.pageNum);
                statement.N(2, pageImage.docId);
                if (pageImage.vertices == null) {
                    statement.y(3);
                } else {
                    statement.o(3, pageImage.vertices);
                }
                if (pageImage.originalImg == null) {
                    statement.y(4);
                } else {
                    statement.o(4, pageImage.originalImg);
                }
                if (pageImage.finalImg == null) {
                    statement.y(5);
                } else {
                    statement.o(5, pageImage.finalImg);
                }
                if (pageImage.croppedImg == null) {
                    statement.y(6);
                } else {
                    statement.o(6, pageImage.croppedImg);
                }
                if (pageImage.filter == null) {
                    statement.y(7);
                } else {
                    statement.o(7, pageImage.filter);
                }
                statement.N(8, (long) pageImage.id);
                if (pageImage.ocrId == null) {
                    statement.y(9);
                } else {
                    statement.N(9, (long) pageImage.ocrId);
                }
                break;
            case 2:
                Folder folder = (Folder) value;
                if (folder.title == null) {
                    statement.y(1);
                } else {
                    statement.o(1, folder.title);
                }
                statement.N(2, (long) folder.timestamp);
                statement.N(3, (long) folder.parentId);
                statement.N(4, (long) folder.folderId);
                break;
            case 3:
                // ImageEntry fields map by position: name to img, path to txt, and pageIndex to
                // the nullif id slot, so pageIndex 0 is written as NULL.
                ImageEntry ocrTextEntity = (ImageEntry) value;
                if (ocrTextEntity.name == null) {
                    statement.y(1);
                } else {
                    statement.o(1, ocrTextEntity.name);
                }
                if (ocrTextEntity.path == null) {
                    statement.y(2);
                } else {
                    statement.o(2, ocrTextEntity.path);
                }
                statement.N(3, (long) ocrTextEntity.pageIndex);
                break;
            case 4:
                // pageNumber fills mySignId through nullif, so 0 becomes NULL.
                MySignatureModel signatureEntity = (MySignatureModel) value;
                if (signatureEntity.uri == null) {
                    statement.y(1);
                } else {
                    statement.o(1, signatureEntity.uri);
                }
                statement.N(2, (long) signatureEntity.pageNumber);
                break;
            default:
                // Fourteen slots follow the table_signature column list; psX, psY, widthPer and
                // heightPer are nullable floats, and pendingCount goes into the id slot through
                // nullif.
                SignatureTable signatureTableEntity = (SignatureTable) value;
                statement.N(1, (long) signatureTableEntity.sNo);
                statement.N(2, signatureTableEntity.pageNum);
                statement.N(3, signatureTableEntity.docId);
                if (signatureTableEntity.psX == null) {
                    statement.y(4);
                } else {
                    statement.A(4, signatureTableEntity.psX.floatValue());
                }
                if (signatureTableEntity.psY == null) {
                    statement.y(5);
                } else {
                    statement.A(5, signatureTableEntity.psY.floatValue());
                }
                statement.N(6, (long) signatureTableEntity.width);
                statement.N(7, (long) signatureTableEntity.height);
                // The boolean is stored as an integer: true passes 1 and false passes 0 to slot 8.
                statement.N(8, (long) (signatureTableEntity.isDrawingEnable ? 1 : 0));
                statement.N(9, (long) signatureTableEntity.pageWidth);
                statement.N(10, (long) signatureTableEntity.pageHeight);
                statement.N(11, (long) signatureTableEntity.signatureId);
                if (signatureTableEntity.widthPer == null) {
                    statement.y(12);
                } else {
                    statement.A(12, signatureTableEntity.widthPer.floatValue());
                }
                if (signatureTableEntity.heightPer == null) {
                    statement.y(13);
                } else {
                    statement.A(13, signatureTableEntity.heightPer.floatValue());
                }
                statement.N(14, (long) signatureTableEntity.pendingCount);
                break;
        }
    }
}
