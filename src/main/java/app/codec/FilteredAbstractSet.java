/*
 * Abstract set whose kind, fixed at construction, picks which helper handles removeAll. retainAll
 * behaves the same in every kind: it rejects a null collection, then falls back to AbstractSet's
 * behaviour.
 */
package app.codec;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class FilteredAbstractSet extends AbstractSet {
    public final int kind;

    public FilteredAbstractSet(int kind) {
        super();
        this.kind = kind;
    }

    @Override
     public boolean removeAll(Collection collection) {
         // Kind 0 uses d_2.r and every other kind value uses ig_2.f1, each given this set and the
         // argument.
         switch (this.kind) {
             case 0:
                return com.bumptech.glide.d_2.r(this, collection);
             default:
                return com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2.f1(this, collection);
         }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                // A null argument throws NullPointerException. Otherwise AbstractCollection's
                // retainAll removes each element the collection does not contain.
                java.util.Objects.requireNonNull(collection);
                return super.retainAll(collection);
            default:
                java.util.Objects.requireNonNull(collection);
                return super.retainAll(collection);
        }
    }
}
