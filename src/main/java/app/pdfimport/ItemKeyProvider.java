/*
 * Gives the RecyclerView selection library the position and Long key of one item, for a holder
 * whose class is picked by kind: 0 for BaseViewHolder, 1 for StatusViewHolder, any other value for
 * StatusViewHolder2. The kind must match the holder's real class, or the casts throw
 * ClassCastException. Every branch of getSelectionKey delegates to getItemId2, so the key is the
 * holder's item id. If the adapter has no stable ids, that id is RecyclerView.NO_ID (-1).
 */
package app.pdfimport;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import pdf.scanner.docscanner.scannerapp.free.activities.imports.StatusViewHolder;
import pdf.scanner.docscanner.scannerapp.free.activities.imports.StatusViewHolder2;

import ui.Logger2;

public final class ItemKeyProvider extends androidx.recyclerview.selection.ItemDetailsLookup.ItemDetails<Long> {
   public final int kind;
   public final RecyclerView.ViewHolder holder;

   public ItemKeyProvider(RecyclerView.ViewHolder holder, int kind) {
      super();
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final int getPosition() {
      int kind = this.kind;
      RecyclerView.ViewHolder holder = this.holder;
      switch (kind) {
         case 0:
            return ((BaseViewHolder)holder).getAdapterPosition();
         case 1:
            return ((StatusViewHolder)holder).getAdapterPosition();
         default:
            return ((StatusViewHolder2)holder).getAdapterPosition();
      }
   }

   @Override
   public final Long getSelectionKey() {
      switch (this.kind) {
         case 0:
            return this.getItemId2();
         case 1:
            return this.getItemId2();
         default:
            return this.getItemId2();
      }
   }

   @Override
   public final boolean inSelectionHotspot(MotionEvent event) {
      // Kinds 1 and 2 report a hotspot, so the selection library treats a tap as a selection
      // toggle; kind 1 also logs. Kind 0, and kinds such as 3 that are cast to StatusViewHolder2
      // elsewhere, return false.
      switch (this.kind) {
         case 1:
            ig_2.n(event, "e");
            Logger2.log();
            return true;
         case 2:
            ig_2.n(event, "e");
            return true;
         default:
            return false;
      }
   }

   /**
    * The primitive id from getItemId is boxed into a Long to serve as the selection key.
    */
   public final Long getItemId2() {
      int kind = this.kind;
      RecyclerView.ViewHolder holder = this.holder;
      switch (kind) {
         case 0:
            return ((BaseViewHolder)holder).getItemId();
         case 1:
            return ((StatusViewHolder)holder).getItemId();
         default:
            return ((StatusViewHolder2)holder).getItemId();
      }
   }
}
