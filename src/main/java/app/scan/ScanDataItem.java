/*
 * Copies value, format and type from a DataItem into a serializable holder, and all three are null
 * when the item is null. ScanResultModel keeps it as its contactPayload.
 */
package app.scan;

import java.io.Serializable;

import app.barcode.DataItem;

public final class ScanDataItem implements Serializable {
   public final String value;
   public final String format;
   public final String type;

   /**
    * The three references are read once here, so later reassignments on the DataItem are not seen
    * by this holder.
    */
   public ScanDataItem(final DataItem dataItem) {
      String value;
      if (dataItem != null) {
         value = dataItem.value;
      }
      else {
         value = null;
      }
      this.value = value;
      String format;
      if (dataItem != null) {
         format = dataItem.format;
      }
      else {
         format = null;
      }
      this.format = format;
      String type;
      if (dataItem != null) {
         type = dataItem.type;
      }
      else {
         type = null;
      }
      this.type = type;
   }
}
