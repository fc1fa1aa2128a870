/*
 * Holds rendered page overlays for reuse and recycles their bitmaps when limits are reached.
 * pendingQueue and reusableQueue are guarded by lock and share one layer-ordered comparator.
 * trimPools caps the two queues at 120 entries together. recentBitmaps keeps up to 8 selected
 * overlays and is guarded by its own monitor instead. getAllBitmaps copies both queues into a
 * fresh list while holding lock.
 */
package app.pdfview;

import java.util.ArrayList;
import java.util.PriorityQueue;

import app.overlay.PageOverlay;

public final class BitmapCache {
    public final Object lock = new Object();
    public final PriorityQueue pendingQueue;
    public final PriorityQueue reusableQueue;
    public final ArrayList recentBitmaps;

    public BitmapCache() {
        PageOrderComparator pdfOverlyComparator = new PageOrderComparator();
        this.pendingQueue = new PriorityQueue(120, pdfOverlyComparator);
        this.reusableQueue = new PriorityQueue(120, pdfOverlyComparator);
        this.recentBitmaps = new ArrayList();
    }

    /**
     * Evicts the oldest entries until at most 7 remain. If an equal overlay is already held, it
     * recycles the incoming overlay's bitmap and keeps the old entry. Either way the list never
     * exceeds 8.
     */
    public final void cacheBitmap(PageOverlay pageOverlay) {
        synchronized (this.recentBitmaps) {
            while (this.recentBitmaps.size() >= 8) {
                ((PageOverlay) this.recentBitmaps.remove(0)).bitmap.recycle();
            }
            for (PageOverlay cached : (ArrayList<PageOverlay>) this.recentBitmaps) {
                if (cached.equals(pageOverlay)) {
                    pageOverlay.bitmap.recycle();
                    return;
                }
            }
            this.recentBitmaps.add(pageOverlay);
        }
    }

    public final ArrayList getAllBitmaps() {
        ArrayList arrayList;
        synchronized (this.lock) {
            arrayList = new ArrayList(this.reusableQueue);
            arrayList.addAll(this.pendingQueue);
        }
        return arrayList;
    }

    public final void trimPools() {
        synchronized (this.lock) {
            // Polling takes the lowest layer first, and reusable entries are dropped before
            // pending ones. Each loop stops once the combined size falls below 120, so 80 reusable
            // plus 45 pending recycles 6 reusable entries.
            while (this.pendingQueue.size() + this.reusableQueue.size() >= 120 && !this.reusableQueue.isEmpty()) {
                ((PageOverlay) this.reusableQueue.poll()).bitmap.recycle();
            }
            while (this.pendingQueue.size() + this.reusableQueue.size() >= 120 && !this.pendingQueue.isEmpty()) {
                ((PageOverlay) this.pendingQueue.poll()).bitmap.recycle();
            }
        }
    }
}
