/*
 * Supplies the SQL and bindings for updating or deleting one entity, chosen by kind. Kind 0
 * updates a table_document row and kind 2 updates a table_folder row. Kinds 3 and 5 delete a
 * document or a folder by id, and every other kind deletes a scan_result row by rawValue. d()
 * sends documents to bindDocument and folders to bindFolder, and each switches on kind again to
 * pick either the full column set or just the key.
 */
package app.docs;

import pdf.scanner.docscanner.scannerapp.free.database.AppDatabase;
import app.scan.ScanResultModel;

public final class EntityUpdateDeleteAdapter extends h2.e_2 {
    public final int kind;
    public final Object entity;

    public EntityUpdateDeleteAdapter(Object entity, AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.entity = entity;
    }

    @Override
    public final String b() {
        switch (kind) {
            case 0:
                // doc_id appears both in SET and in WHERE, so bindDocument passes docId to slots 6
                // and 7 and the row keeps its key.
                return "UPDATE OR ABORT `table_document` SET `title` = ?,`timestamp` = ?,`path` = ?,`parent_id` = ?,`capture_mode` = ?,`doc_id` = ? WHERE `doc_id` = ?";
            case 2:
                // OR IGNORE means a constraint conflict skips this row instead of failing the
                // statement.
                return "UPDATE OR IGNORE `table_folder` SET `title` = ?,`timestamp` = ?,`parent_id` = ?,`folder_id` = ? WHERE `folder_id` = ?";
            case 3:
                return "DELETE FROM `table_document` WHERE `doc_id` = ?";
            case 5:
                return "DELETE FROM `table_folder` WHERE `folder_id` = ?";
            default:
                return "DELETE FROM `scan_result` WHERE `rawValue` = ?";
        }
    }

    @Override
    public final void d(l2.g_2 statement, Object entity) {
        switch (kind) {
            case 0:
                bindDocument(statement, (DocDraft) entity);
                break;
            case 2:
                bindFolder(statement, (Folder) entity);
                break;
            case 3:
                bindDocument(statement, (DocDraft) entity);
                break;
            case 5:
                bindFolder(statement, (Folder) entity);
                break;
            default:
                String rawValue = ((ScanResultModel) entity).rawValue;
                if (rawValue == null) {
                    statement.y(1);
                } else {
                    statement.o(1, rawValue);
                }
                break;
        }
    }

    public final void bindDocument(l2.g_2 stmt, DocDraft value) {
        switch (kind) {
            case 0:
                if (value.title == null) {
                    stmt.y(1);
                } else {
                    stmt.o(1, value.title);
                }
                stmt.N(2, value.timestamp);
                if (value.path == null) {
                    stmt.y(3);
                } else {
                    stmt.o(3, value.path);
                }
                if (value.parentId == null) {
                    stmt.y(4);
                } else {
                    stmt.N(4, (long) value.parentId);
                }
                stmt.N(5, value.captureMode);
                stmt.N(6, (long) value.docId);
                stmt.N(7, (long) value.docId);
                break;
            // Reached for kind 3, whose DELETE has one placeholder, the doc_id.
            default:
                stmt.N(1, (long) value.docId);
                break;
        }
    }

    public final void bindFolder(l2.g_2 stmt, Folder value) {
        switch (kind) {
            case 2:
                if (value.title == null) {
                    stmt.y(1);
                } else {
                    stmt.o(1, value.title);
                }
                stmt.N(2, (long) value.timestamp);
                stmt.N(3, (long) value.parentId);
                stmt.N(4, (long) value.folderId);
                stmt.N(5, (long) value.folderId);
                break;
            // Reached for kind 5: only folderId is passed, matching the single folder_id
            // placeholder.
            default:
                stmt.N(1, value.folderId);
                break;
        }
    }
}
