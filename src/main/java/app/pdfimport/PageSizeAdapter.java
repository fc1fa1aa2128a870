/*
 * Backs a list of PaperSize values for a FileDialogs view: getCount and getItem index straight
 * into the array, and getView builds one row per call. Each row's click listener writes the tapped
 * size's name into the shared ObjectRef and invalidates this adapter. The list then redraws, and
 * getView rechecks the button whose name matches.
 */
package app.pdfimport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.settings.PaperSize;
import pdf.scanner.docscanner.scannerapp.free.R;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * List adapter with one radio button per page size. The checked button is the size whose name
 * equals selectedPage.element.
 */
public final class PageSizeAdapter extends BaseAdapter {
    public final PaperSize[] pageSizes;
    public final FileDialogs parent;
    public final ObjectRef selectedPage;

    public PageSizeAdapter(PaperSize[] paperSizeArr, FileDialogs fileDialogs, ObjectRef selectionState) {
        this.pageSizes = paperSizeArr;
        this.parent = fileDialogs;
        this.selectedPage = selectionState;
    }

    @Override
    public final int getCount() {
        return this.pageSizes.length;
    }

    @Override
    public final Object getItem(int i) {
        return this.pageSizes[i];
    }

    @Override
    public final long getItemId(int i) {
        // The position is used as the id, so an id names the same size only while the array keeps
        // its order.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the view argument is not reused. Inflating with
        // the parent and attachToRoot false gives the row the parent's layout params without
        // adding it to the parent.
        View view2 = LayoutInflater.from(this.parent.getContext()).inflate(R.layout.item_page_size, viewGroup, false);
        PaperSize[] paperSizeArr = this.pageSizes;
        PaperSize paperSize = paperSizeArr[i];
        RadioButton radioButton = (RadioButton) view2.findViewById(R.id.radio_btn);
        ObjectRef selectionState = this.selectedPage;
        radioButton.setChecked(ig_2.c(selectionState.element, paperSize.name()));
        radioButton.setText(paperSize.name() + " (" + paperSize.width + " X " + paperSize.height + ")");
        radioButton.setOnClickListener(new PageSizeClickListener(paperSizeArr, i, selectionState, paperSize, this, 0));
        return view2;
    }
}
