/*
 * Turns one-argument callbacks into actions on SignActivity, with kind choosing the behaviour.
 * Kind 0 sets the document title, kinds 1 and 2 react to a yes/no answer, and any other kind
 * forwards an index to the activity's pendingFilter. apply casts its argument without checking, so
 * the argument type must match the kind: String, Boolean or Number.
 */
package app.signature2;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Unit;
import app.camera.actions.DocumentType;
import app.functions.Mapper;
import kotlin.jvm.internal.Lambda;
import logging.Logger2;
import app.pdfimport.PageRegistry;
import app.docs.DocResult;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;

public final class SignActivityCallback2 extends Lambda<Object> implements Mapper {
    /**
     * Fixed at construction; it selects the branch in both apply and handleResult.
     */
    public final int kind;
    public final SignActivity activity;

    public SignActivityCallback2(SignActivity signatureActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = signatureActivity;
    }

    /**
     * Does nothing unless confirmed is true. For kind 1 it removes the signature on the current
     * pager page and refreshes the page-count label. For any other kind, an ID card or passport
     * capture instead clears PageRegistry.pages and finishes the activity, and other capture modes
     * get the same removal as kind 1.
     */
    public final void handleResult(boolean confirmed) {
        int kind = this.kind;
        if (kind != 1) {
            if (!confirmed) {
                return;
            }
            SignActivity signatureActivity = this.activity;
            if (signatureActivity.getCropCaptureMode() == DocumentType.IDCARD || signatureActivity.getCropCaptureMode() == DocumentType.PASSPORT) {
                PageRegistry.pages.clear();
                signatureActivity.finish();
                return;
            }
            // The current ViewPager2 item is the index given to removeSignatureAt. The label is
            // then set to the adapter's item count as read after that call, for example "3" when
            // it reports three pages.
            signatureActivity.removeSignatureAt(signatureActivity, ((ViewPager2) signatureActivity._$_findCachedViewById(R.id.signViewPager)).getCurrentItem());
            ((TextView) signatureActivity._$_findCachedViewById(R.id.groupTotalPageNumTV)).setText(String.valueOf(signatureActivity.getPagerAdapter().getItemCount()));
            return;
        }
        if (!confirmed) {
            return;
        }
        SignActivity SignatureActivity2 = this.activity;
        SignatureActivity2.removeSignatureAt(SignatureActivity2, ((ViewPager2) SignatureActivity2._$_findCachedViewById(R.id.signViewPager)).getCurrentItem());
        ((TextView) SignatureActivity2._$_findCachedViewById(R.id.groupTotalPageNumTV)).setText(String.valueOf(SignatureActivity2.getPagerAdapter().getItemCount()));
    }

    @Override  //app.functions.Mapper
    public final Object apply(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SignActivity SignatureActivity2 = this.activity;
        switch (kind) {
            case 0:
                String str = (String) value;
                ig_2.n(str, "it");
                // The title is stored first, because the toolbar and documentInfo both read it
                // back through getDocumentTitle. A null toolbar or a null documentInfo just skips
                // that one update.
                SignatureActivity2.setDocumentTitle(str);
                MaterialToolbar materialToolbar = (MaterialToolbar) SignatureActivity2._$_findCachedViewById(R.id.signTopAppBar);
                if (materialToolbar != null) {
                    materialToolbar.setTitle(SignatureActivity2.getDocumentTitle());
                }
                DocResult documentModel = SignatureActivity2.documentInfo;
                if (documentModel != null) {
                    documentModel.title = SignatureActivity2.getDocumentTitle();
                }
                return unit;
            case 1:
                handleResult(((Boolean) value).booleanValue());
                return unit;
            case 2:
                handleResult(((Boolean) value).booleanValue());
                return unit;
            default:
                // The value is unboxed from any Number, so a Long 2 becomes the int 2. Nothing is
                // called when pendingFilter is null.
                int intValue = ((Number) value).intValue();
                Logger2.log();
                kotlin.jvm.functions.Function1 mapper = SignatureActivity2.pendingFilter;
                if (mapper != null) {
                    mapper.invoke(Integer.valueOf(intValue));
                }
                return unit;
        }
    }
}
