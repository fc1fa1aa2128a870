package app.barcode;

/** A list detail of a scanned barcode (its phone numbers, its e-mail addresses ...). */
public final class ValuesEntry {
   public final String[] values;

   public ValuesEntry(String[] values) {
      this.values = values;
   }
}
