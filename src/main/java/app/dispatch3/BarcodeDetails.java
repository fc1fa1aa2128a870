package app.dispatch3;

/** A scanned code's text with its format name and error-correction level. */
public final class BarcodeDetails {
   public final String text;
   public final String format;
   public final Integer errorCorrection;

   public BarcodeDetails(String text, String format, Integer errorCorrection) {
      this.text = text;
      this.format = format;
      this.errorCorrection = errorCorrection;
   }
}
