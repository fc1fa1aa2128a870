/*
 * Binds one page of an OCR pager. Position 0 is the text page, whose EditText shows recognized
 * text, a progress bar or a not-found message, and every other position shows an image loaded with
 * Glide. bindData first picks the visible views by position, then fills them according to the type
 * of the data object: an OcrResult fills the text page and a Uri fills the image. It then sets a
 * click listener and hands over to the base holder. The image view and the callback listener are
 * also kept in fields, which the overridden setters update alongside the base class.
 */
package pdf.scanner.docscanner.scannerapp.free;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.pdfimport.BaseViewHolder;
import app.premium.ClickRouter;
import app.ui.documents.DocumentCallbacks;

import androidx.recyclerview.selection.SelectionTracker;

import core.OcrResult;

import compat.DrawableLoader;

public final class OcrViewPagerViewHolder extends BaseViewHolder {

    /**
     * Set by setImageView or setImgView and returned by getImgView; bindData never reads it and
     * looks the image view up by id instead.
     */
    private ImageView imgView;
    /**
     * Set by setUpdatListener or setListener and returned by getListener.
     */
    private DocumentCallbacks listener;

    public OcrViewPagerViewHolder(View view) {
        super(view);
        ig_2.n(view, "view");
    }

    /**
     * Views are looked up by id on every call and their visibilities are set explicitly, because a
     * recycled holder may still show another position's state; binding position 0 after position
     * 2, for example, hides the image and shows the text view again.
     */
    @Override
    public void bindData(Object data, int position, int viewType, SelectionTracker selectionTracker) {
        View itemView = this.itemView;
        ImageView ocrImageView = itemView.findViewById(R.id.ocrImageView);
        if (ocrImageView != null) {
            ocrImageView.setVisibility(position == 0 ? 8 : 0);
        }
        // The first page shows the recognized text, the others show the image
        if (position == 0) {
            EditText ocrTextView = itemView.findViewById(R.id.ocrTextView);
            if (ocrTextView != null) {
                ocrTextView.setVisibility(0);
            }
            ImageView ocrImageView1 = itemView.findViewById(R.id.ocrImageView);
            if (ocrImageView1 != null) {
                ocrImageView1.setVisibility(8);
            }
        } else {
            EditText ocrTextView = itemView.findViewById(R.id.ocrTextView);
            if (ocrTextView != null) {
                ocrTextView.setVisibility(8);
            }
            ImageView ocrImageView2 = itemView.findViewById(R.id.ocrImageView);
            if (ocrImageView2 != null) {
                ocrImageView2.setVisibility(0);
            }
        }
        // Empty text while loading shows the spinner, empty text after loading shows the not-found
        // message, and any non-empty text is shown for editing.
        if (data instanceof OcrResult) {
            OcrResult ocrResult = (OcrResult) data;
            if (((CharSequence) ocrResult.text).length() == 0) {

                // The text view is hidden behind the spinner, and the empty text is still written
                // so that an earlier page's text does not remain in it.
                if (((Boolean) ocrResult.loading).booleanValue()) {
                    ProgressBar progressBar = itemView.findViewById(R.id.ocrProgressBar);
                    if (progressBar != null) {
                        progressBar.setVisibility(0);
                    }
                    EditText ocrTextView = itemView.findViewById(R.id.ocrTextView);
                    if (ocrTextView != null) {
                        ocrTextView.setVisibility(8);
                    }
                    ((EditText) itemView.findViewById(R.id.ocrTextView)).setGravity(Gravity.START);
                    EditText ocrTextView3 = itemView.findViewById(R.id.ocrTextView);
                    if (ocrTextView3 != null) {
                        ocrTextView3.setText((CharSequence) ocrResult.text);
                    }

                } else {
                    // Recognition finished without text, so the message string replaces the result
                    // and is centred.
                    ProgressBar progressBar2 = itemView.findViewById(R.id.ocrProgressBar);
                    if (progressBar2 != null) {
                        progressBar2.setVisibility(8);
                    }
                    EditText ocrTextView4 = itemView.findViewById(R.id.ocrTextView);
                    if (ocrTextView4 != null) {
                        ocrTextView4.setVisibility(0);
                    }
                    EditText ocrTextView5 = itemView.findViewById(R.id.ocrTextView);
                    if (ocrTextView5 != null) {
                        ocrTextView5.setGravity(Gravity.CENTER);
                    }
                    EditText ocrTextView6 = itemView.findViewById(R.id.ocrTextView);
                    if (ocrTextView6 != null) {
                        ocrTextView6.setText(itemView.getContext().getString(R.string.coudnt_find_text));
                    }

                }

            } else {
                // Start gravity undoes the centring left by the not-found message if this view
                // showed it before.
                ProgressBar progressBar3 = itemView.findViewById(R.id.ocrProgressBar);
                if (progressBar3 != null) {
                    progressBar3.setVisibility(8);
                }
                EditText ocrTextView7 = itemView.findViewById(R.id.ocrTextView);
                if (ocrTextView7 != null) {
                    ocrTextView7.setVisibility(0);
                }
                EditText ocrTextView8 = itemView.findViewById(R.id.ocrTextView);
                if (ocrTextView8 != null) {
                    ocrTextView8.setGravity(Gravity.START);
                    ocrTextView8.setText((CharSequence) ocrResult.text);
                }

            }
        }
        // The ic_ocr drawable serves as both placeholder and error image, so a slow or failed load
        // still shows an icon; dontAnimate turns off Glide's transition.
        if (data instanceof Uri) {
            Context context = itemView.getContext();
            Drawable drawable = DrawableLoader.getDrawable(context, R.drawable.ic_ocr);
            Glide.with(itemView.getContext()).load((Uri) data).placeholder(drawable).error(drawable).dontAnimate()
                    .into((ImageView) itemView.findViewById(R.id.ocrImageView));
        }

        // A new listener is set on every bind and replaces the one from any earlier binding.
        itemView.setOnClickListener(new ClickRouter(3));

        // The base binding runs last, after this holder's own views are set.
        super.bindData(data, position, viewType, selectionTracker);
    }

    public final ImageView getImgView() {
        return this.imgView;
    }

    public final DocumentCallbacks getListener() {
        return this.listener;
    }

    /**
     * The same view goes to the base class and to imgView, so getImgView returns what the base
     * received.
     */
    @Override
    public void setImageView(ImageView imageView) {
        ig_2.n(imageView, "img");
        super.setImageView(imageView);
        this.imgView = imageView;
    }

    public final void setImgView(ImageView imageView) {
        this.imgView = imageView;
    }

    public static void dispatchItemClick(View view) {
        onBindDataClick(view);
    }

    public static final void onBindDataClick(View view) {

    }

    public final void setListener(DocumentCallbacks documentCallbacks) {
        this.listener = documentCallbacks;
    }

    /**
     * The callbacks are registered with the base class and also stored in listener, so getListener
     * returns the latest update listener.
     */
    @Override
    public void setUpdatListener(DocumentCallbacks documentCallbacks) {
        ig_2.n(documentCallbacks, "listener");
        super.setUpdatListener(documentCallbacks);
        this.listener = documentCallbacks;
    }
}
