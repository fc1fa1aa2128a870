package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.image.pdf.converter.SignatureActivity;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.batch_edit.BatchEditViewHolder;

/**
 * Click listener of several screens, picked by kind: 4 the signature screen's sign button, 5 the
 * batch edit add tile, 8 the history toolbar's create-folder entry, 10 the image viewer's back
 * button, 13 to 16 the toolbar navigation of the search and settings screens.
 */
public final class l_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public l_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 4: {
                SignatureActivity activity = (SignatureActivity) this.target;
                activity.getImageView().setImageBitmap(activity.getSignaturePad().getTransparentSignatureBitmap());
                return;
            }
            case 5:
                BatchEditViewHolder.dispatchAddClick((BatchEditViewHolder) this.target, view);
                return;
            case 8:
                ((View) this.target).findViewById(R.id.create_folder_icon).performClick();
                return;
            case 10:
                ((Fragment) this.target).requireActivity().onBackPressed();
                return;
            default:
                ((Activity) this.target).onBackPressed();
                return;
        }
    }
}
