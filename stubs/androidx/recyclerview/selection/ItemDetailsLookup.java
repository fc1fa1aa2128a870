// Stand-in for recyclerview-selection's ItemDetailsLookup (not served): which item a touch hits.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();

        public boolean inSelectionHotspot(MotionEvent e) {
            return false;
        }

        public boolean inDragRegion(MotionEvent e) {
            return false;
        }
    }

    public abstract ItemDetails<K> getItemDetails(MotionEvent e);
}
