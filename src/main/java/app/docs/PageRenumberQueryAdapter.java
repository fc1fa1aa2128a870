/*
 * Returns one fixed SQL statement per kind; most of them move or delete rows of table_images or
 * table_document for one doc_id. The constructor fixes kind, and any kind not listed, such as 1 or
 * 10, gets the doc_id rewrite in the default case.
 */
package app.docs;

import pdf.scanner.docscanner.scannerapp.free.database.AppDatabase;

public final class PageRenumberQueryAdapter extends h2.k0_2 {
    public final int kind;

    public PageRenumberQueryAdapter(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String b() {
        switch (kind) {
            case 0:
                return "DELETE FROM table_document where doc_id=?";
            case 2:
                return "UPDATE table_images SET page_num = ABS( ( SElECT COUNT(*) From table_images WHERE doc_id=?)+1+? ) WHERE doc_id=? AND page_num=?";
            case 3:
                return "UPDATE table_images SET page_num = ABS( ( SElECT COUNT(*) From table_images WHERE doc_id=?)+1-page_num ) WHERE doc_id=? AND page_num=?+( SElECT COUNT(*) From table_images WHERE doc_id=?)+1";
            case 4:
                return "DELETE FROM table_images WHERE doc_id=? AND page_num=?";
            case 5:
                return "INSERT INTO table_folder VALUES ('Parent',123,-1,0)";
            case 6:
                return "DELETE FROM table_ocr_txt where id=?";
            case 7:
                // For doc_id d and ? = 3 on a document with pages 1, 2, 4 and 5, pages 4 and 5
                // become 3 and 4, closing the gap.
                return "UPDATE table_images SET page_num = (page_num - 1) WHERE doc_id=? and page_num>=?";
            case 8:
                // With 5 rows for the document and ? = 3, page 3 becomes 3 + 5 + 1 = 9 and pages 4
                // and 5 become 10 and 11, so every shifted page lands above the current count.
                return "UPDATE table_images SET page_num = page_num + ( SElECT COUNT(*) From table_images WHERE doc_id=?)+1 WHERE doc_id=? AND page_num>=?";
            case 9:
                return "UPDATE table_images SET page_num = ABS( ( SElECT COUNT(*) From table_images WHERE doc_id=?)+2-page_num ) WHERE doc_id=? AND page_num>=(( SElECT COUNT(*) From table_images WHERE doc_id=?)+1)";
            case 15:
                return "UPDATE table_document SET path = null WHERE doc_id=?";
            case 16:
                return "DELETE FROM table_signature where doc_id=?";
            default:
                return "update table_document set doc_id=? where doc_id=?";
        }
    }
}
