/*
 * Forwards a click on a history row to one of four static HistoryViewHolder handlers; each
 * receives the clicked view, the holder and the row's DocResult captured at construction.
 */
package app.actions;

import android.view.View;

import app.docs.DocResult;
import pdf.scanner.docscanner.scannerapp.free.activities.history.HistoryViewHolder;

public final class HistoryClickListener implements View.OnClickListener {
    public final int kind;
    public final HistoryViewHolder holder;
    public final DocResult item;

    public HistoryClickListener(HistoryViewHolder historyViewHolder, DocResult data, int i) {
        this.kind = i;
        this.holder = historyViewHolder;
        this.item = data;
    }

    public final void onClick(View view) {
        int i = kind;
        DocResult obj = item;
        HistoryViewHolder obj2 = holder;
        // Kinds 0, 1 and 2 select move, save and menu; any other value, negatives included, falls
        // through to share.
        switch (i) {
            case 0:
                HistoryViewHolder.onMoveClick(view, obj2, obj);
                break;
            case 1:
                HistoryViewHolder.onSaveClick(view, obj2, obj);
                break;
            case 2:
                HistoryViewHolder.onMenuClick(view, obj2, obj);
                break;
            default:
                HistoryViewHolder.onShareClick(view, obj2, obj);
                break;
        }
    }
}
