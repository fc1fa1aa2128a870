/*
 * Click handler for a sort-options bottom sheet. It reads which radio buttons are checked and
 * stores the chosen sort field and direction both in shared IntRef holders and through
 * ObjectPoolAlt.putInt under the given keys. It then passes the two values to onComplete and
 * cancels the sheet.
 */
package app.pdfimport;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.base2.BaseActivity2;
import app.codec.ObjectPoolAlt;
import app.ui.documents.FunctionDispatcher;
import app.functions.Combiner;
import kotlin.jvm.internal.Ref.IntRef;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.text.Regex;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.R;

public final class SortOptionClickListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;
    /**
     * Sort field code: 0 last modified, 1 name, 2 size.
     */
    public final IntRef sortingRef;
    public final Context context;
    public final String sortByKey;
    /**
     * Direction code: 3 ascending, 4 descending.
     */
    public final IntRef viewAsRef;
    public final String sortAscDscKey;
    public final FunctionDispatcher onComplete;

    public SortOptionClickListener(
            BottomSheetDialog sheet,
            IntRef sortingRef,
            BaseActivity2 activity,
            String sortByKey,
            IntRef viewAsRef,
            String sortAscDscKey,
            FunctionDispatcher onComplete) {
        this.sheet = sheet;
        this.sortingRef = sortingRef;
        this.context = activity;
        this.sortByKey = sortByKey;
        this.viewAsRef = viewAsRef;
        this.sortAscDscKey = sortAscDscKey;
        this.onComplete = onComplete;
    }

    @Override
    public final void onClick(View view) {
        Regex namePattern = HelperKt.namePattern;
        ig_2.n(sheet, "$bottomSheetDialog");
        ig_2.n(sortingRef, "$sortingVar");
        ig_2.n(context, "$this_performSortingAction");
        ig_2.n(sortByKey, "$prefSortByKey");
        ig_2.n(viewAsRef, "$viewAsVar");
        ig_2.n(sortAscDscKey, "$prefSortAscDscKey");
        ig_2.n(onComplete, "$onComplete");
        // Every radio button is cast and used straight from findViewById, so each must exist in
        // the sheet's layout. If none of the three is checked, sortingRef keeps its old value and
        // nothing is written under sortByKey.
        if (((RadioButton) sheet.findViewById(R.id.radio_btn_last_modified)).isChecked()) {
            sortingRef.element = 0;
            ObjectPoolAlt.from(context).putInt(0, sortByKey);
        } else if (((RadioButton) sheet.findViewById(R.id.radio_btn_name)).isChecked()) {
            sortingRef.element = 1;
            ObjectPoolAlt.from(context).putInt(1, sortByKey);
        } else if (((RadioButton) sheet.findViewById(R.id.radio_btn_size)).isChecked()) {
            sortingRef.element = 2;
            ObjectPoolAlt.from(context).putInt(2, sortByKey);
        }
        // Direction codes 3 and 4 stay distinct from the field codes 0 to 2; with neither checked,
        // viewAsRef and the stored direction are left as they were.
        if (((RadioButton) sheet.findViewById(R.id.radio_btn_ascending)).isChecked()) {
            viewAsRef.element = 3;
            ObjectPoolAlt.from(context).putInt(3, sortAscDscKey);
        } else if (((RadioButton) sheet.findViewById(R.id.radio_btn_descending)).isChecked()) {
            viewAsRef.element = 4;
            ObjectPoolAlt.from(context).putInt(4, sortAscDscKey);
        }
        // Receives the current holder values, e.g. choosing name and descending sends (1, 4).
        onComplete.i(sortingRef.element, viewAsRef.element);
        // The sheet is closed only after onComplete returns.
        sheet.cancel();
    }
}
