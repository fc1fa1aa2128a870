/*
 * Copies five string fields of a parsed barcode record (d4_2) into a serializable holder, all null
 * when the record is null.
 */
package app.scan;

import androidx.appcompat.widget.d4_2;

import java.io.Serializable;

public final class ScanFields implements Serializable {
   public final String address;
   public final String email;
   public final String phone;
   public final String subtitle;
   public final String title;

   /**
    * title comes from T, subtitle from U, phone from V, email from W and address from X. The local
    * variable names do not match the fields they fill.
    */
   public ScanFields(final d4_2 parsedBarcodeInfo) {
      String contactInfo;
      // Each cast to String requires T through X to hold strings or null. A record shaped as
      // ParsedScanDetails expects it, with T a nested record and W and X lists, would throw
      // ClassCastException here.
      if (parsedBarcodeInfo != null) {
         contactInfo = (String)parsedBarcodeInfo.T;
      } else {
         contactInfo = null;
      }
      this.title = contactInfo;
      String lastName;
      if (parsedBarcodeInfo != null) {
         lastName = (String)parsedBarcodeInfo.U;
      } else {
         lastName = null;
      }
      this.subtitle = lastName;
      String dateOfBirth;
      if (parsedBarcodeInfo != null) {
         dateOfBirth = (String)parsedBarcodeInfo.V;
      } else {
         dateOfBirth = null;
      }
      this.phone = dateOfBirth;
      String textEntries;
      if (parsedBarcodeInfo != null) {
         textEntries = (String)parsedBarcodeInfo.W;
      } else {
         textEntries = null;
      }
      this.email = textEntries;
      String dataItems;
      if (parsedBarcodeInfo != null) {
         dataItems = (String)parsedBarcodeInfo.X;
      } else {
         dataItems = null;
      }
      this.address = dataItems;
   }
}
