/*
 * Four scan qualities, each pairing a percentage (30, 50, 75 or 100) with the string resource for
 * its label.
 */
package app.pdfimport;

import pdf.scanner.docscanner.scannerapp.free.R;

public enum ScanQuality {
   LOW(30, R.string.low),
   MEDIUM(50, R.string.medium),
   REGULAR(75, R.string.regular),
   MAX(100, R.string.max);

   public final int percent;
   public final int labelRes;

   ScanQuality(int percent, int labelRes) {
      this.percent = percent;
      this.labelRes = labelRes;
   }
}
