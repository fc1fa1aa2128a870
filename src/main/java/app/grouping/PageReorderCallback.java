/*
 * ItemTouchHelper callback that lets the user drag pages of a GroupActivity list to reorder them.
 * onMove swaps neighbours one step at a time, so the adapter's items, the shared
 * PageRegistry.pages list and the activity (through moveItem) stay in the same order, and then
 * relabels the two rows involved. onSelectedChanged refreshes the whole list on drop. Each method
 * expects host.adapter to be set and otherwise ends in ig_2.t0 and throw null.
 */
package app.grouping;

import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.merge.ReorderTouchCallback;
import app.pdfimport.ItemListAdapter;
import app.pdfimport.PageRegistry;
import app.coroutine.o1_2;
import ui.Logger2;

import java.util.ArrayList;
import java.util.Collections;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity;

public final class PageReorderCallback extends ItemTouchHelper.Callback {
   public final GroupActivity activity;

   public PageReorderCallback(GroupActivity activity) {
      super();
      this.activity = activity;
   }

   // Dragging in all four directions, no swiping
   @Override
   public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      // 983055 is 15 << 16 (UP|DOWN|LEFT|RIGHT in the drag byte) plus 15 in the idle byte, with 0
      // in the swipe byte. This is what makeMovementFlags(15, 0) returns.
      return 983055;
   }

   @Override
   public final boolean isItemViewSwipeEnabled() {
      // Even when this is true, getMovementFlags sets no swipe directions, so no swipe can start.
      boolean enabled = !((Object) this instanceof ReorderTouchCallback);

      return enabled;
   }

   @Override
   public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      ig_2.n(recyclerView, "recyclerView");
      ig_2.n(viewHolder, "viewHolder");
      int from = viewHolder.getAdapterPosition();
      int to = target.getAdapterPosition();
      GroupActivity host = this.activity;
      ItemListAdapter adapter = host.adapter;
      if (adapter == null) {
         ig_2.t0("adapter");
         throw null;
      }

      // The last item cannot be moved and nothing can be moved onto it
      if (from == adapter.getItemCount() - 1) {
         return false;
      }
      ItemListAdapter lastCheckAdapter = host.adapter;
      if (lastCheckAdapter == null) {
         ig_2.t0("adapter");
         throw null;
      }
      // The target is checked too. With 5 items, dragging from 1 to 4 returns false and no list
      // changes.
      if (to == lastCheckAdapter.getItemCount() - 1) {
         return false;
      }

      // Moving one step at a time keeps the rows in between in order. For example, from 1 to 3
      // swaps (1,2) and then (2,3), so the moved item ends at 3 and the two it passed shift to 1
      // and 2.
      if (from < to) {
         for (int i = from; i < to; i++) {
            ItemListAdapter current = host.adapter;
            if (current == null) {
               ig_2.t0("adapter");
               throw null;
            }

            ArrayList items = current.getItems();
            Collections.swap(items, i, i + 1);
            // PageRegistry.pages is swapped at the same indices, so it must match the adapter
            // items in length and order. A shorter list makes Collections.swap throw
            // IndexOutOfBoundsException.
            Collections.swap(PageRegistry.pages, i, i + 1);
            host.moveItem(i, i + 1);
         }
      } else {
         for (int i = from; i > to; i--) {
            ItemListAdapter current = host.adapter;
            if (current == null) {
               ig_2.t0("adapter");
               throw null;
            }

            ArrayList items = current.getItems();
            Collections.swap(items, i, i - 1);
            Collections.swap(PageRegistry.pages, i, i - 1);
            host.moveItem(i, i - 1);
         }
      }

      RecyclerView.Adapter notifier = host.adapter;
      if (notifier == null) {
         ig_2.t0("adapter");
         throw null;
      }
      // A single notifyItemMoved covers the whole multi-step move, matching the one visual move
      // the drag made.
      notifier.notifyItemMoved(from, to);

      // Labels are the position plus one. Values 0 through 9 go through o1_2.d with "0", and
      // larger values show as plain numbers; position 11 gives "12".
      final int pageNum1 = target.getAdapterPosition() + 1;
      TextView textView1 = (TextView) target.itemView.findViewById(R.id.itemGroupPageNumTV);
      if (!(pageNum1 < 0) && !(pageNum1 >= 10)) {
         final String pageText1 = o1_2.d("0", pageNum1);
         textView1.setText(pageText1);
      } else {
         final String pageText1 = "" + pageNum1;
         textView1.setText(pageText1);
      }

      final int pageNum1b = viewHolder.getAdapterPosition() + 1;
      // Only these two rows are relabelled here; other rows are refreshed by notifyDataSetChanged
      // when the item is dropped.
      TextView textView1b = (TextView) viewHolder.itemView.findViewById(R.id.itemGroupPageNumTV);
      if (!(pageNum1b < 0) && !(pageNum1b >= 10)) {
         final String pageText1b = o1_2.d("0", pageNum1b);
         textView1b.setText(pageText1b);
      } else {
         final String pageText1b = "" + pageNum1b;
         textView1b.setText(pageText1b);
      }

      Logger2.log();
      return true;
   }

   @Override
   public final void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
      ig_2.n(recyclerView, "recyclerView");
      ig_2.n(viewHolder, "viewHolder");
      // super.onMoved runs first; after that the adapter is only checked and its count read before
      // logging.
      super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
      ItemListAdapter adapter = this.activity.adapter;
      if (adapter != null) {
         adapter.getItemCount();
         Logger2.log();
      } else {
         ig_2.t0("adapter");
         throw null;
      }
   }

   @Override
   public final void onSelectedChanged(RecyclerView.ViewHolder selected, int state) {
      // State 0 is the drop, as the log says, so adapter.notifyDataSetChanged() runs once per drag
      // and not once per swap.
      if (state == 0) {
         Log.d("   ", "abchgt   Item is dropped");
         RecyclerView.Adapter adapter = this.activity.adapter;
          if (adapter != null) {
             adapter.notifyDataSetChanged();
          } else {
              ig_2.t0("adapter");
              throw null;
          }
      }

   }

   @Override
   public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
      ig_2.n(viewHolder, "viewHolder");
   }
}
