/*
 * Holds the views of one row in a RecyclerView language list, looking each one up once when the
 * holder is created so that binding code can reuse the fields.
 */
package language;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import pdf.scanner.docscanner.scannerapp.free.R;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView autoImage;
    public final ConstraintLayout autoLayout;
    public final TextView languageName;
    public final ConstraintLayout singleItemLayout;
    public final ImageView speakImage;
    public final ImageView tickImage;
    public final ConstraintLayout item1Layout;

    /**
     * Each cast assumes the row layout declares a view of that type under that id; a view of
     * another type throws ClassCastException here, and an absent id leaves the field null.
     */
    public LanguageViewHolder(View view) {
        super(view);
        this.tickImage = (ImageView) view.findViewById(R.id.itemtick);
        this.speakImage = (ImageView) view.findViewById(R.id.speakImage);
        this.languageName = (TextView) view.findViewById(R.id.itemlanguageName);
        LinearLayout itemLayout = (LinearLayout) view.findViewById(R.id.item);
        this.item1Layout = (ConstraintLayout) view.findViewById(R.id.item1);
        this.singleItemLayout = (ConstraintLayout) view.findViewById(R.id.sl_item_single);
        this.autoLayout = (ConstraintLayout) view.findViewById(R.id.auto);
        TextView autoText = (TextView) view.findViewById(R.id.tvAuto);
        this.autoImage = (ImageView) view.findViewById(R.id.imageAuto);
    }
}
