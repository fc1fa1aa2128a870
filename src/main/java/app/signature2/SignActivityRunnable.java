/*
 * Runs one of two deferred actions on SignActivity, chosen by kind. Kind 0 logs the signature list
 * and, when the list adapter and its items both exist, calls pendingFilter with 0. Any other kind
 * opens the options for the current image and document if canShow is set; otherwise it only
 * records the request in pendingResult.
 */
package app.signature2;

import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;
import java.util.Objects;

import adapters.SignatureListAdapter;
import app.functions.Mapper;
import logging.Logger2;

import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;

public final class SignActivityRunnable implements Runnable {
    /**
     * 0 selects the filter branch; every other value selects the options branch.
     */
    public final int kind;
    public final SignActivity activity;

    public SignActivityRunnable(SignActivity signatureActivity, int kind) {
        this.kind = kind;
        this.activity = signatureActivity;
    }

    @Override  //java.lang.Runnable
    public final void run() {

        switch (kind){

            case 0:
                SignActivity signActivity2 = activity;
                int flag = SignActivity.DEFAULT_FLAG;
                ig_2.n(signActivity2, "this$0");
                SignatureListAdapter signatureItemAdapter = signActivity2.getItems();
                Objects.toString(signatureItemAdapter != null ? signatureItemAdapter.items : null);
                Logger2.log();
                SignatureListAdapter signatureItemAdapter2 = signActivity2.getItems();
                // A null adapter, null items or a null pendingFilter each end the run without
                // calling anything.
                if (signatureItemAdapter2 != null) {
                    ArrayList items = signatureItemAdapter2.items;

                    if (items != null) {
                        items.size();
                        Logger2.log();
                        kotlin.jvm.functions.Function1 mapper = signActivity2.pendingFilter;
                        if (mapper != null) {
                            mapper.invoke(0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                SignActivity signActivity = this.activity;
                ig_2.n(signActivity, "this$0");
                // When canShow is false nothing opens now; pendingResult is set to true instead.
                if (signActivity.canShow) {
                    Logger2.log();
                    Uri uri = signActivity.imageUri;
                    ig_2.k(uri);
                    Integer docId = signActivity.docId;
                    ig_2.k(docId);
                    // docId is unboxed here, so it has to hold a value whenever canShow is true.
                    signActivity.openOptionsAndGroup(uri, docId.intValue());
                    return;
                }
                signActivity.pendingResult = true;
                return;
        }
    }
}
