package app.barcode;

/** One typed value of a scanned barcode (a phone number, a web site ...). */
public final class DataItem {
   public final String value;
   public final String format;
   public final String type;

   public DataItem(String value, String format, String type) {
      this.value = value;
      this.format = format;
      this.type = type;
   }
}
