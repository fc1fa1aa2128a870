package app.merge;

public interface ItemTouchCallback {

    /**
     * Positions are adapter positions read at the moment of the gesture.
     */
    void onItemMoved(int fromPosition, int toPosition);

    void onItemSwiped(int position);
}
