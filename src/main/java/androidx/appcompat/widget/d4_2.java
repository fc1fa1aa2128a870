package androidx.appcompat.widget;

import java.io.Serializable;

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
}
