/*
 * Holds one scan result: the raw value and format, a scan type, a timestamp kept both as a Date
 * and as epoch milliseconds, and a typed payload. Each five-argument constructor fills exactly one
 * payload field, picked by the static type of its fourth argument; the four-argument one fills
 * none. Every typed constructor first runs the raw-value constructor, then stamps the current time
 * through setScanDate. The object travels between screens as a Serializable intent extra, so every
 * payload type it holds is Serializable too.
 */
package app.scan;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.io.Serializable;
import java.util.Date;

public final class ScanResultModel implements Serializable {
   /**
    * This holds epoch milliseconds of scanDate. It stays in step only when the date is set through
    * setScanDate, not when scanDate is assigned directly.
    */
   public long scanTime;
   /**
    * Boxed, so it stays null when only the raw-value constructor ran.
    */
   public Integer scanType;
   public String rawValue;
   public String rawFormat;
   public ParsedScanDetails parsedDetails;
   public ScanFields parsedInfo;
   public ScanRawPayload rawPayload;
   public ScanDataItem contactPayload;
   public ImportViewModelState emailPayload;
   public ScanWifiPayload wifiPayload;
   public ScanLinkData linkPayload;
   public ScanCalendarPayload calendarPayload;
   public ScanBarcodeInfo barcodePayload;
   /**
    * Despite its name, this is the field behind getFormat and setFormat; a null last constructor
    * argument stores 0 here.
    */
   public int orientation;
   public Date scanDate;

   /** The code's ML Kit format, held in the constructors' last value. */
   public final int getFormat() {
      return this.orientation;
   }

   /**
    * No range check is made; any int is stored as given.
    */
   public final void setFormat(final int format) {
      this.orientation = format;
   }

   /**
    * This constructor leaves scanType, scanDate and every payload null and scanTime 0, so scanDate
    * stays null until setScanDate is called.
    */
   public ScanResultModel(final String rawValue) {
      ig_2.n(rawValue, "rawValue");
      this.rawValue = rawValue;
   }

   /**
    * Both time fields are set together. A null date throws NullPointerException from getTime after
    * scanDate has already been assigned.
    */
   public final void setScanDate(final Date scanDate) {
      this.scanDate = scanDate;
      this.scanTime = scanDate.getTime();
   }

   /**
    * The scan time is the moment this object is constructed, not the moment the code was detected.
    */
   public ScanResultModel(final Integer scanType, final String rawValue, final String rawFormat, final Integer value) {
      this(rawValue);
      this.scanType = scanType;
      this.rawValue = rawValue;
      this.rawFormat = rawFormat;
      this.setScanDate(new Date());
      int intValue;
      // Example: a null value stores 0, and a value of 256 is unboxed and stored as 256.
      if (value != null) {
         intValue = value;
      }
      else {
         intValue = 0;
      }
      this.orientation = intValue;
   }

   /**
    * These overloads differ only by the static type of the payload, so passing a literal null for
    * it is ambiguous at compile time unless it is cast.
    */
   public ScanResultModel(final Integer scanType, final String rawValue, final String rawFormat, final ParsedScanDetails parsedDetails, final Integer value) {
      this(rawValue);
      this.scanType = scanType;
      this.rawFormat = rawFormat;
      this.rawValue = rawValue;
      this.parsedDetails = parsedDetails;
      this.setScanDate(new Date());
      int intValue;
      if (value != null) {
         intValue = value;
      }
      else {
         intValue = 0;
      }
      this.orientation = intValue;
   }

   /**
    * The raw-payload variant follows the same time and format rules as the overloads above.
    */
   public ScanResultModel(final Integer scanType, final String rawValue, final String rawFormat, final ScanRawPayload rawPayload, final Integer value) {
      this(rawValue);
      this.scanType = scanType;
      this.rawFormat = rawFormat;
      this.rawValue = rawValue;
      this.rawPayload = rawPayload;
      this.setScanDate(new Date());
      int intValue;
      if (value != null) {
         intValue = value;
      }
      else {
         intValue = 0;
      }
      this.orientation = intValue;
   }

   public ScanResultModel(final Integer scanType, final String rawValue, final String rawFormat, final ScanDataItem contactPayload, final Integer value) {
      this(rawValue);
      this.scanType = scanType;
      this.rawFormat = rawFormat;
      this.rawValue = rawValue;
      this.contactPayload = contactPayload;
      this.setScanDate(new Date());
      int intValue;
      if (value != null) {
         intValue = value;
      }
      else {
         intValue = 0;
      }
      this.orientation = intValue;
   }

   /**
    * The email slot is typed as ImportViewModelState, so this overload is chosen for arguments of
    * that type.
    */
   public ScanResultModel(final Integer scanType, final String rawValue, final String rawFormat, final ImportViewModelState emailPayload, final Integer value) {
      this(rawValue);
      this.scanType = scanType;
      this.rawFormat = rawFormat;
      this.rawValue = rawValue;
      this.emailPayload = emailPayload;
      this.setScanDate(new Date());
      int intValue;
      if (value != null) {
         intValue = value;
      }
      else {
         intValue = 0;
      }
      this.orientation = intValue;
   }

   public ScanResultModel(final Integer scanType, final String rawValue, final String rawFormat, final ScanLinkData linkPayload, final Integer value) {
      this(rawValue);
      this.scanType = scanType;
      this.rawFormat = rawFormat;
      this.rawValue = rawValue;
      this.linkPayload = linkPayload;
      this.setScanDate(new Date());
      int intValue;
      if (value != null) {
         intValue = value;
      }
      else {
         intValue = 0;
      }
      this.orientation = intValue;
   }

   /**
    * The barcode variant stores a ScanBarcodeInfo, whose own fields may all be null when it was
    * built from no details.
    */
   public ScanResultModel(final Integer scanType, final String rawValue, final String rawFormat, final ScanBarcodeInfo barcodePayload, final Integer value) {
      this(rawValue);
      this.scanType = scanType;
      this.rawFormat = rawFormat;
      this.rawValue = rawValue;
      this.barcodePayload = barcodePayload;
      this.setScanDate(new Date());
      int intValue;
      if (value != null) {
         intValue = value;
      }
      else {
         intValue = 0;
      }
      this.orientation = intValue;
   }

   public ScanResultModel(final Integer scanType, final String rawValue, final String rawFormat, final ScanWifiPayload wifiPayload, final Integer value) {
      this(rawValue);
      this.scanType = scanType;
      this.rawFormat = rawFormat;
      this.rawValue = rawValue;
      this.wifiPayload = wifiPayload;
      this.setScanDate(new Date());
      int intValue;
      if (value != null) {
         intValue = value;
      }
      else {
         intValue = 0;
      }
      this.orientation = intValue;
   }

   /**
    * The calendar variant stores an empty ScanCalendarPayload, so only its presence carries
    * meaning.
    */
   public ScanResultModel(final Integer scanType, final String rawValue, final String rawFormat, final ScanCalendarPayload calendarPayload, final Integer value) {
      this(rawValue);
      this.scanType = scanType;
      this.rawFormat = rawFormat;
      this.rawValue = rawValue;
      this.calendarPayload = calendarPayload;
      this.setScanDate(new Date());
      int intValue;
      if (value != null) {
         intValue = value;
      }
      else {
         intValue = 0;
      }
      this.orientation = intValue;
   }
}
