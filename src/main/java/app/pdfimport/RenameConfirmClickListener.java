/*
 * Confirms the rename-and-save sheet. It makes the entered name unique against a list of existing
 * names, passes the chosen quality and the final name to one of two callbacks, and closes the
 * dialog. The selectedOption and selectedQuality refs are read at click time, so whatever was last
 * stored in them decides which callback runs and what its first argument is.
 */
package app.pdfimport;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;

public final class RenameConfirmClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ObjectRef namesList;
    public final LinearLayout option1Layout;
    public final Function2 onClickItem1;
    public final Function2 onClickItem2;
    public final EditText renameEditText;
    public final ObjectRef selectedOption;
    public final ObjectRef selectedQuality;

    /**
     * Fields receive the arguments in the order: names ref, text field, option ref, option 1
     * layout, first callback, quality ref, second callback, dialog.
     */
    public RenameConfirmClickListener(ObjectRef selectionState, EditText editText, ObjectRef selectionState2, LinearLayout linearLayout, Function2 combiner, ObjectRef selectionState3, Function2 combiner2, Dialog dialog) {
        this.namesList = selectionState;
        this.renameEditText = editText;
        this.selectedOption = selectionState2;
        this.option1Layout = linearLayout;
        this.onClickItem1 = combiner;
        this.selectedQuality = selectionState3;
        this.onClickItem2 = combiner2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ObjectRef selectionState = this.namesList;
        ig_2.n(selectionState, "$namesList");
        EditText editText = this.renameEditText;
        ig_2.n(editText, "$renameEditText");
        ObjectRef selectionState2 = this.selectedOption;
        ig_2.n(selectionState2, "$selectedOption");
        LinearLayout linearLayout = this.option1Layout;
        ig_2.n(linearLayout, "$option1");
        Function2 onClickItem1 = this.onClickItem1;
        ig_2.n(onClickItem1, "$onClickItem1");
        ObjectRef selectedQuality = this.selectedQuality;
        ig_2.n(selectedQuality, "$selectedQuality");
        Function2 onClickItem2 = this.onClickItem2;
        ig_2.n(onClickItem2, "$onClickItem2");
        Dialog dialog = this.dialog;
        ig_2.n(dialog, "$bottomSheetDialog");
        List list = (List) selectionState.element;
        // An already used name gets the count of matching names appended.
        if (list != null ? list.contains(editText.getText().toString()) : false) {
            Iterable iterable = (List) selectionState.element;
            if (iterable != null) {
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    // The suffix uses the number of names that pass startsWith, not the number of exact
                    // matches. With a count of 2, the text "Scan" becomes "Scan(2)".
                    if (StringsKt.startsWith((String) obj, editText.getText().toString(), false)) {
                        arrayList.add(obj);
                    }
                }
                list = arrayList;
            } else {
                list = null;
            }
            if (list != null) {
                // The suffix is appended to the EditText's own Editable, so the field visibly
                // changes and the later getText() calls pass the suffixed name to the callback.
                editText.setText(editText.getText().append((CharSequence) ("(" + list.size() + ")")));
            }
        }
        // The option 1 layout leads to onClickItem1 and any other layout to onClickItem2. equals
        // is called on the stored layout, so selectionState2.element must be non-null.
        if (((LinearLayout) selectionState2.element).equals(linearLayout)) {
            onClickItem1.invoke(selectedQuality.element, editText.getText().toString());
        } else {
            onClickItem2.invoke(selectedQuality.element, editText.getText().toString());
        }
        // The dialog is dismissed only after the chosen callback returns, so an exception in that
        // callback leaves it open.
        dialog.dismiss();
    }
}
