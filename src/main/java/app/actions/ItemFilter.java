/*
 * A Predicate whose kind picks one of two tests on DocResult items; any other object fails both.
 */
package app.actions;

import app.docs.DocResult;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.function.Predicate;

public final class ItemFilter implements Predicate {
    public final int kind;

    public ItemFilter(int i) {
        this.kind = i;
    }

    public final boolean test(Object obj) {
        int i = this.kind;
        // Starts as a match and is cleared when the item is not a DocResult or has another id.
        boolean z = true;
        Object obj2;
        int i2;
        switch (i) {
            case 0:
                // matches documents whose id is -5
                i = HistoryFragment.DEFAULT_INDEX;
                ig_2.n(obj, "it");
                if (!(obj instanceof DocResult) || ((DocResult) obj).docId != -5) {
                    z = false;
                }
                return z;
            default:
                // matches documents whose page number is "0"
                i2 = HistoryFragment.DEFAULT_INDEX;
                ig_2.n(obj, "it");
                if (obj instanceof DocResult) {
                    obj2 = ((DocResult) obj).pageNum;
                    // A null pageNum never matches, and equals needs the exact string, so "00" or
                    // " 0" fail.
                    if (obj2 != null ? obj2.equals("0") : false) {
                        return true;
                    }
                }
                return false;
        }
    }
}
