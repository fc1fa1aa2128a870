/*
 * Copies values out of a parsed barcode record (d4_2) into a serializable holder. It tolerates a
 * null record, a null nested record, short lists and null list elements. Scalar fields come from
 * the record itself and from the nested record held in its T field. Array and list-derived fields
 * come from fixed index positions in three lists held under Z, W and X. Each indexed read catches
 * any Throwable, and a result that is a kotlin Result.Failure is stored as null.
 */
package app.scan;

import androidx.appcompat.widget.d4_2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.io.Serializable;
import java.util.List;

import app.barcode.DataItem;
import app.barcode.TextEntry;
import app.barcode.ValuesEntry;
import kotlin.Result.Failure;

/**
 * The class must stay Serializable, because ScanResultModel holds it and is read back from intent
 * extras as a Serializable.
 */
public final class ParsedScanDetails implements Serializable {
   /**
    * These four come from the nested record in T: firstName from its W, lastName from its Y,
    * dateOfBirth from its X and organization from its T. Each is null when the record or T is
    * null.
    */
   public final String firstName;
   public final String lastName;
   public final String dateOfBirth;
   public final String organization;
   /**
    * title and name are read directly from the record's U and V fields, so they need only the
    * record itself to be non-null.
    */
   public final String title;
   public final String name;
   /**
    * These are the values of entries 0 and 1 of list Z, so the order of that list decides which
    * array lands in which field.
    */
   public final String[] phones;
   public final String[] emails;
   /**
    * These three are the texts of entries 0, 2 and 4 of list W, in that order.
    */
   public final String addresses;
   public final String messages;
   public final String urls;
   /**
    * These are the values of entries 0 and 1 of list X.
    */
   public final String phoneNumbers;
   public final String websites;

   /**
    * Each field is resolved on its own, so one failing read never stops the others, and the same
    * list is fetched again for every index.
    */
   public ParsedScanDetails(final d4_2 parsedBarcodeInfo) {
      d4_2 contact;
      String firstName;
      // contact is assigned inside the condition, and short-circuiting keeps T from being read
      // when the record is null.
      if (parsedBarcodeInfo != null && (contact = (d4_2)parsedBarcodeInfo.T) != null) {
         firstName = (String)contact.W;
      }
      else {
         firstName = null;
      }
      this.firstName = firstName;
      String lastName;
      if (parsedBarcodeInfo != null && (contact = (d4_2)parsedBarcodeInfo.T) != null) {
         lastName = (String)contact.Y;
      }
      else {
         lastName = null;
      }
      this.lastName = lastName;
      String dateOfBirth;
      if (parsedBarcodeInfo != null && (contact = (d4_2)parsedBarcodeInfo.T) != null) {
         dateOfBirth = (String)contact.X;
      }
      else {
         dateOfBirth = null;
      }
      this.dateOfBirth = dateOfBirth;
      String organization;
      if (parsedBarcodeInfo != null && (contact = (d4_2)parsedBarcodeInfo.T) != null) {
         organization = (String)contact.T;
      }
      else {
         organization = null;
      }
      this.organization = organization;
      String title;
      // Fields read straight from the record need only the null check on the record, with no
      // nested lookup.
      if (parsedBarcodeInfo != null) {
         title = (String)parsedBarcodeInfo.U;
      }
      else {
         title = null;
      }
      this.title = title;
      String name;
      if (parsedBarcodeInfo != null) {
         name = (String)parsedBarcodeInfo.V;
      }
      else {
         name = null;
      }
      this.name = name;

      // each entry is read defensively: a missing index becomes a failure result and then null
      Object phonesResult;
      // A null record skips the try entirely and yields plain null, not a failure value.
      if (parsedBarcodeInfo != null) {
         try {
            final List list = (List)parsedBarcodeInfo.Z;
            if (list != null) {
               // get(0) on an empty list throws IndexOutOfBoundsException, and an element of
               // another type fails the ValuesEntry cast. Both end in the catch below.
               final ValuesEntry entry = (ValuesEntry)list.get(0);
               if (entry != null) {
                  phonesResult = entry.values;
               }
               else {
                  phonesResult = null;
               }
            }
            else {
               phonesResult = null;
            }
         }
         catch (Throwable e) {
            // Catching Throwable means errors as well as exceptions end in this branch.
            phonesResult = ig_2.v(e);
         }
      }
      else {
         phonesResult = null;
      }
      // A failure becomes null. Any other value is cast to String[] here, outside the try, so this
      // cast is not covered by the catch.
      this.phones = (String[])(phonesResult instanceof Failure ? null : phonesResult);

      Object emailsResult;
      if (parsedBarcodeInfo != null) {
         try {
            final List list = (List)parsedBarcodeInfo.Z;
            if (list != null) {
               // Example: a Z list with one entry fills phones from entry 0, while get(1) throws
               // here, so emails ends up null.
               final ValuesEntry entry = (ValuesEntry)list.get(1);
               if (entry != null) {
                  emailsResult = entry.values;
               }
               else {
                  emailsResult = null;
               }
            }
            else {
               emailsResult = null;
            }
         }
         catch (Throwable e) {
            emailsResult = ig_2.v(e);
         }
      }
      else {
         emailsResult = null;
      }
      this.emails = (String[])(emailsResult instanceof Failure ? null : emailsResult);

      Object thirdValuesResult;
      if (parsedBarcodeInfo != null) {
         try {
            final List list = (List)parsedBarcodeInfo.Z;
            if (list != null) {
               final ValuesEntry entry = (ValuesEntry)list.get(2);
               if (entry != null) {
                  thirdValuesResult = entry.values;
               }
               else {
                  thirdValuesResult = null;
               }
            }
            else {
               thirdValuesResult = null;
            }
         }
         catch (Throwable e) {
            thirdValuesResult = ig_2.v(e);
         }
      }
      else {
         thirdValuesResult = null;
      }
      final String[] thirdValues = (String[])(thirdValuesResult instanceof Failure ? null : thirdValuesResult);

      Object addressesResult;
      if (parsedBarcodeInfo != null) {
         try {
            final List list = (List)parsedBarcodeInfo.W;
            if (list != null) {
               // W holds TextEntry objects read through text. A W list of three entries fills
               // addresses from index 0 and messages from index 2, while urls stays null because
               // index 4 is out of range.
               final TextEntry entry = (TextEntry)list.get(0);
               if (entry != null) {
                  addressesResult = entry.text;
               }
               else {
                  addressesResult = null;
               }
            }
            else {
               addressesResult = null;
            }
         }
         catch (Throwable e) {
            addressesResult = ig_2.v(e);
         }
      }
      else {
         addressesResult = null;
      }
      // The same failure-to-null rule applies, but the cast here is to String.
      this.addresses = (String)(addressesResult instanceof Failure ? null : addressesResult);

      Object secondTextResult;
      if (parsedBarcodeInfo != null) {
         try {
            final List list = (List)parsedBarcodeInfo.W;
            if (list != null) {
               final TextEntry entry = (TextEntry)list.get(1);
               if (entry != null) {
                  secondTextResult = entry.text;
               }
               else {
                  secondTextResult = null;
               }
            }
            else {
               secondTextResult = null;
            }
         }
         catch (Throwable e) {
            secondTextResult = ig_2.v(e);
         }
      }
      else {
         secondTextResult = null;
      }
      final String secondText = (String)(secondTextResult instanceof Failure ? null : secondTextResult);

      Object messagesResult;
      if (parsedBarcodeInfo != null) {
         try {
            final List list = (List)parsedBarcodeInfo.W;
            if (list != null) {
               final TextEntry entry = (TextEntry)list.get(2);
               if (entry != null) {
                  messagesResult = entry.text;
               }
               else {
                  messagesResult = null;
               }
            }
            else {
               messagesResult = null;
            }
         }
         catch (Throwable e) {
            messagesResult = ig_2.v(e);
         }
      }
      else {
         messagesResult = null;
      }
      this.messages = (String)(messagesResult instanceof Failure ? null : messagesResult);

      Object fourthTextResult;
      if (parsedBarcodeInfo != null) {
         try {
            final List list = (List)parsedBarcodeInfo.W;
            if (list != null) {
               final TextEntry entry = (TextEntry)list.get(3);
               if (entry != null) {
                  fourthTextResult = entry.text;
               }
               else {
                  fourthTextResult = null;
               }
            }
            else {
               fourthTextResult = null;
            }
         }
         catch (Throwable e) {
            fourthTextResult = ig_2.v(e);
         }
      }
      else {
         fourthTextResult = null;
      }
      final String fourthText = (String)(fourthTextResult instanceof Failure ? null : fourthTextResult);

      Object urlsResult;
      if (parsedBarcodeInfo != null) {
         try {
            final List list = (List)parsedBarcodeInfo.W;
            if (list != null) {
               // Index 4 needs a W list of at least five entries; anything shorter leaves urls
               // null.
               final TextEntry entry = (TextEntry)list.get(4);
               if (entry != null) {
                  urlsResult = entry.text;
               }
               else {
                  urlsResult = null;
               }
            }
            else {
               urlsResult = null;
            }
         }
         catch (Throwable e) {
            urlsResult = ig_2.v(e);
         }
      }
      else {
         urlsResult = null;
      }
      this.urls = (String)(urlsResult instanceof Failure ? null : urlsResult);

      Object phoneNumbersResult;
      if (parsedBarcodeInfo != null) {
         try {
            // X holds DataItem objects read through value. An X list with one entry sets
            // phoneNumbers and leaves websites null.
            final List list = (List)parsedBarcodeInfo.X;
            if (list != null) {
               final DataItem item = (DataItem)list.get(0);
               if (item != null) {
                  phoneNumbersResult = item.value;
               }
               else {
                  phoneNumbersResult = null;
               }
            }
            else {
               phoneNumbersResult = null;
            }
         }
         catch (Throwable e) {
            phoneNumbersResult = ig_2.v(e);
         }
      }
      else {
         phoneNumbersResult = null;
      }
      this.phoneNumbers = (String)(phoneNumbersResult instanceof Failure ? null : phoneNumbersResult);

      Object websitesResult;
      if (parsedBarcodeInfo != null) {
         try {
            final List list = (List)parsedBarcodeInfo.X;
            if (list != null) {
               // Index 1 needs at least two X entries; with fewer, get throws and websites falls
               // to null.
               final DataItem item = (DataItem)list.get(1);
               if (item != null) {
                  websitesResult = item.value;
               }
               else {
                  websitesResult = null;
               }
            }
            else {
               websitesResult = null;
            }
         }
         catch (Throwable e) {
            websitesResult = ig_2.v(e);
         }
      }
      else {
         websitesResult = null;
      }
      this.websites = (String)(websitesResult instanceof Failure ? null : websitesResult);

      Object thirdDataResult;
      if (parsedBarcodeInfo != null) {
         try {
            final List list = (List)parsedBarcodeInfo.X;
            if (list != null) {
               final DataItem item = (DataItem)list.get(2);
               if (item != null) {
                  thirdDataResult = item.value;
               }
               else {
                  thirdDataResult = null;
               }
            }
            else {
               thirdDataResult = null;
            }
         }
         catch (Throwable e) {
            thirdDataResult = ig_2.v(e);
         }
      }
      else {
         thirdDataResult = null;
      }
      final String thirdData = (String)(thirdDataResult instanceof Failure ? null : thirdDataResult);
   }
}
