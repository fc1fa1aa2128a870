/*
 * Copies the text, format and error-correction value of a BarcodeDetails into a serializable
 * holder, and leaves all three null when given null.
 */
package app.scan;

import java.io.Serializable;

import app.dispatch3.BarcodeDetails;

public final class ScanBarcodeInfo implements Serializable {
   public final String text;
   public final String format;
   public final Integer errorCorrection;

   public ScanBarcodeInfo(final BarcodeDetails barcodeDetails) {
      String text;
      if (barcodeDetails != null) {
         text = (String)barcodeDetails.text;
      }
      else {
         text = null;
      }
      this.text = text;
      String format;
      if (barcodeDetails != null) {
         format = (String)barcodeDetails.format;
      }
      else {
         format = null;
      }
      this.format = format;
      Integer errorCorrection;
      if (barcodeDetails != null) {
         // The value is boxed so that null can mean no details at all, distinct from a real value
         // such as 0.
         errorCorrection = Integer.valueOf(barcodeDetails.errorCorrection);
      }
      else {
         errorCorrection = null;
      }
      this.errorCorrection = errorCorrection;
   }
}
