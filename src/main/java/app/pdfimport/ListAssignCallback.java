/*
 * Copies the argument of each call into an ObjectRef that the creator of this callback also holds,
 * so after invoke returns the creator can read the value through that ref. Each call replaces the
 * previous element, and nothing is merged.
 */
package app.pdfimport;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.docs.DocDraft;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ze.h_2;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.List;

/**
 * One-argument callback that stores its argument in selectedPage.element and returns Unit.INSTANCE. Kinds 0–2
 * expect a List and other kinds a DocDraft; a mismatched argument throws ClassCastException.
 */
public final class ListAssignCallback extends h_2 implements Function1<Object, Object> {
    public final int kind;
    public final ObjectRef selectedPage;

    public ListAssignCallback(ObjectRef selectionState, int i) {
        super(1);
        this.kind = i;
        this.selectedPage = selectionState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unit.INSTANCE is returned from every branch, as a Kotlin function returning Unit
        // requires.
        kotlin.Unit unit = Unit.INSTANCE;
        ObjectRef selectionState = this.selectedPage;
        switch (this.kind) {
            case 0:
                List it = (List) obj;
                ig_2.n(it, "it");
                // The List reference itself is stored, not a copy, so later changes to that list
                // show through selectedPage.element.
                selectionState.element = it;
                return unit;
            case 1:
                List it2 = (List) obj;
                ig_2.n(it2, "it");
                selectionState.element = it2;
                return unit;
            case 2:
                List it3 = (List) obj;
                ig_2.n(it3, "it");
                selectionState.element = it3;
                return unit;
            case 3:
                DocDraft it4 = (DocDraft) obj;
                ig_2.n(it4, "it");
                selectionState.element = it4;
                return unit;
            default:
                DocDraft it5 = (DocDraft) obj;
                ig_2.n(it5, "it");
                selectionState.element = it5;
                return unit;
        }
    }
}
