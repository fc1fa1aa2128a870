package app.barcode;

/** One text detail of a scanned barcode (an address, a message ...). */
public final class TextEntry {
   public final String text;

   public TextEntry(String text) {
      this.text = text;
   }
}
