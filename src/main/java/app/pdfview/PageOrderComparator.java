/*
 * Orders page overlays by ascending layer and returns 0 for equal layers, so the priority queues
 * that use it poll the lowest layer first.
 */
package app.pdfview;

import java.util.Comparator;

import app.overlay.PageOverlay;

public final class PageOrderComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        PageOverlay first = (PageOverlay) obj;
        PageOverlay second = (PageOverlay) obj2;
        int firstLayer = first.layer;
        int secondLayer = second.layer;
        return firstLayer == secondLayer ? 0 : firstLayer > secondLayer ? 1 : -1;
    }
}
