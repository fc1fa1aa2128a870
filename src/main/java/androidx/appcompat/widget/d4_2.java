package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A scanned barcode's parsed details before they are flattened into ScanFields and
 * ParsedScanDetails: one slot per detail, filled by the scanner's barcode mapping.
 */
public final class d4_2 implements Serializable {
   public Object T;
   public Object U;
   public Object V;
   public Object W;
   public Object X;
   public Object Y;
   public Object Z;

   public d4_2() {
   }

   /**
    * Also ShareCompat.IntentBuilder's state: T the context, U the ACTION_SEND intent, V the chooser
    * title, W/X/Y the to/cc/bcc lists and Z the streams.
    */
   public d4_2(Context context, int kind) {
      T = context;
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
      U = intent;
   }

   /** Adds the addresses to the intent's string-array extra, after any already there. */
   public void b(String extra, ArrayList<String> add) {
      Intent intent = (Intent) U;
      String[] current = intent.getStringArrayExtra(extra);
      int oldLength = current != null ? current.length : 0;
      String[] result = new String[oldLength + add.size()];
      add.toArray(result);
      if (current != null) {
         System.arraycopy(current, 0, result, add.size(), oldLength);
      }
      intent.putExtra(extra, result);
   }
}
