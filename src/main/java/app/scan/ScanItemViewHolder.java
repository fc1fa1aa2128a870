/*
 * Looks up the four views of one scan-history row once, so the row can be filled again without
 * repeated view lookups.
 */
package app.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pdf.scanner.docscanner.scannerapp.free.R;

public final class ScanItemViewHolder {
   public final ImageView imageView;
   public final TextView dateText;
   public final TextView detectedText;
   public final TextView detectedType;
   /** The type label and the detected text under the names the history rows use. */
   public final TextView typeView;
   public final TextView detectedTextView;

   public ScanItemViewHolder(final View view) {
      // findViewById returns null for an id absent from the row layout, and the field would then
      // hold null.
      this.imageView = (ImageView)view.findViewById(R.id.image_item);
      this.dateText = (TextView)view.findViewById(R.id.date_txt);
      this.detectedText = (TextView)view.findViewById(R.id.detectedText_txt);
      this.detectedType = (TextView)view.findViewById(R.id.detected_type_txt);
      // Both aliases point at the same view objects, so a change made through either name shows on
      // the one view.
      this.typeView = this.detectedType;
      this.detectedTextView = this.detectedText;
   }
}
