/*
 * Orders several kinds of values with one comparator, the mode given at construction choosing
 * which. Mode 0 compares Size values by area, 1 entries by key, 2 byte arrays by length then
 * content, and 3 named items by name. Mode 4 compares files by a fixed-length name prefix, and any
 * other mode compares files by full name in descending order. The caller must pass values of the
 * type its mode expects, or a cast fails.
 */
package app.dispatch3;

import android.util.Size;

import sorting.Entry;
import sorting.Sorter;

import files.FileNames;

import named.NamedSortable;
import named.Sortable;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Size size = (Size) obj;
                Size size2 = (Size) obj2;
                // Width and height are widened to long before multiplying, so 50000x50000
                // (2,500,000,000) cannot overflow int; signum keeps the result at -1, 0 or 1
                // whatever the area gap.
                return Long.signum((((long) size.getWidth()) * ((long) size.getHeight())) - (((long) size2.getWidth()) * ((long) size2.getHeight())));
            case 1:
                Entry entry = (Entry) obj;
                Entry entry2 = (Entry) obj2;
                SortComparator sorter = Sorter.comparator;
                return entry.key.compareTo(entry2.key);
            case 2:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Length decides first: [9] sorts before [0,0]. Equal lengths compare as signed
                // bytes, so [1,5] vs [1,3] returns 2, and 0x80 (-128) sorts before 0x01.
                if (bArr.length == bArr2.length) {
                    for (int i = 0; i < bArr.length; i++) {
                        byte b = bArr[i];
                        byte b2 = bArr2[i];
                        if (b != b2) {
                            return b - b2;
                        }
                    }
                    return 0;
                }
                return bArr.length - bArr2.length;
            case 3:
                // Both values go through Sortable to NamedSortable; other Sortable types fail the
                // cast.
                NamedSortable namedSortable = (NamedSortable) ((Sortable) obj);
                NamedSortable namedSortable2 = (NamedSortable) ((Sortable) obj2);
                return namedSortable.name.compareTo(namedSortable2.name);
            case 4:
                File file = (File) obj;
                File file2 = (File) obj2;
                Charset charset = FileNames.charset;
                String name = file.getName();
                int i2 = FileNames.prefixLength;
                // Only the first prefixLength characters count, so with a prefix of 4 "abcd1" and
                // "abcd2" tie; a name shorter than the prefix throws
                // StringIndexOutOfBoundsException.
                return name.substring(0, i2).compareTo(file2.getName().substring(0, i2));
            default:
                File file3 = (File) obj;
                File file4 = (File) obj2;
                Charset charset2 = FileNames.charset;
                // The arguments are swapped, giving descending order: "b.pdf" sorts before
                // "a.pdf".
                return file4.getName().compareTo(file3.getName());
        }
    }
}
