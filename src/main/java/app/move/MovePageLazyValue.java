/*
 * Lazily computed values for the move-page activity, chosen by kind. Kind 0 inflates the
 * activity's layout into its binding, and any other kind reads the PageImage passed in the
 * launching intent.
 */
package app.move;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import app.coroutine.PremiumChecker;
import app.databinding.ActivityMovePageBinding;
import app.docs.PageImage;
import app.functions.ValueSupplier;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.move.MovePageActivity;

public final class MovePageLazyValue extends Lambda<Object> implements ValueSupplier {
    public final int kind;
    public final MovePageActivity activity;

    public MovePageLazyValue(MovePageActivity movePageActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = movePageActivity;
    }

    @Override
    public final Object getValue() {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Inflated without a parent and not attached, so the root view itself is cast to
                // ConstraintLayout for the binding.
                View view = activity.getLayoutInflater().inflate(R.layout.activity_move_page, null, false);

                // i holds the ID of the view being looked up, so when a lookup returns null the
                // exception names that view. For example, a missing moveRV gives a message with
                // moveRV's resource name.
                int i = R.id.history_empty_tv;
                // The text view and the inner layout are only checked to exist; the binding
                // receives just the root, the empty view, the toolbar and the list.
                if (((TextView) PremiumChecker.findChildViewById(view, R.id.history_empty_tv)) != null) {
                    i = R.id.history_empty_view;
                    LinearLayout linearLayout = (LinearLayout) PremiumChecker.findChildViewById(view, R.id.history_empty_view);
                    if (linearLayout != null) {
                        i = R.id.innerLayout;
                        if (((ConstraintLayout) PremiumChecker.findChildViewById(view, R.id.innerLayout)) != null) {
                            i = R.id.moveAppbar;
                            MaterialToolbar materialToolbar = (MaterialToolbar) PremiumChecker.findChildViewById(view, R.id.moveAppbar);
                            if (materialToolbar != null) {
                                i = R.id.moveRV;
                                RecyclerView recyclerView = (RecyclerView) PremiumChecker.findChildViewById(view, R.id.moveRV);
                                if (recyclerView != null) {
                                    return new ActivityMovePageBinding((ConstraintLayout) view, linearLayout, materialToolbar, recyclerView);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            default:
                // A null intent, an absent extra, or an extra of another type all give null.
                Intent intent = activity.getIntent();
                Serializable serializableExtra;
                if (intent != null) {
                    int defaultFilter = MovePageActivity.DEFAULT_FILTER;
                    // The extra is read under the key OLD_IMAGE_KEY, so the launching intent has
                    // to store the image under that same key.
                    serializableExtra = intent.getSerializableExtra("OLD_IMAGE_KEY");
                } else {
                    serializableExtra = null;
                }
                return serializableExtra instanceof PageImage ? (PageImage) serializableExtra : null;
        }
    }
}
