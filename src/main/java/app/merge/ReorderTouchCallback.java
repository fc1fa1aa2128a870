/*
 * Adapts ItemTouchHelper drags and swipes on a RecyclerView into calls on an ItemTouchCallback
 * listener. getMovementFlags packs the two stored direction masks into the helper's per-state
 * bytes. onMove accepts every move after reporting both positions, and onSwiped reports the swiped
 * position.
 */
package app.merge;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

public final class ReorderTouchCallback extends ItemTouchHelper.Callback {

    public final ItemTouchCallback listener;

    public final int swipeFlags;

    public final int dragFlags;

    /**
     * Static, so it is shared by all instances, and every new instance resets it to true.
     */
    public static boolean longPressDragEnabled = true;

    public ReorderTouchCallback(ItemTouchCallback listener) {
        this.listener = listener;
        // 3 is UP|DOWN (1|2) and 48 is START|END (16|32) in ItemTouchHelper's direction bits.
        this.swipeFlags = 3;
        this.dragFlags = 48;
        longPressDragEnabled = true;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        ig_2.n(recyclerView, "recyclerView");
        ig_2.n(viewHolder, "viewHolder");
        int dragFlags = this.dragFlags;
        int swipeFlags = this.swipeFlags;
        // Bits 0 to 7 hold the idle state, 8 to 15 the swipe state and 16 to 23 the drag state.
        // Here 48<<8 = 12288, 51<<0 = 51 and 3<<16 = 196608, giving 208947, so items drag up and
        // down and swipe start and end.
        return dragFlags << 8 | (dragFlags | swipeFlags) << 0 | swipeFlags << 16;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        ig_2.n(recyclerView, "recyclerView");
        ig_2.n(viewHolder, "viewHolder");
        int adapterPosition = viewHolder.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        // The listener must reorder its data itself, because returning true tells the helper the
        // move happened.
        this.listener.onItemMoved(adapterPosition, targetPosition);
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        ig_2.n(viewHolder, "viewHolder");
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during layout changes, and that
        // value is passed through as is.
        this.listener.onItemSwiped(viewHolder.getAdapterPosition());
    }
}
