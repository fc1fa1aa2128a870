/*
 * Holds the suspension state for SignatureFragment.processSignature: its label, its last result,
 * and the fragment, activity and signature values kept across suspension points. Resuming stores
 * the incoming result and re-enters processSignature with this continuation as its last argument.
 */
package app.signature2;

import kotlin.coroutines.Continuation;

import app.docs.PageThumbnail;
import app.docs.Signature2;

import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;

import suspending.ContinuationBase;
import signature.SignatureFragment;

public final class SignContinuation extends ContinuationBase {
    /**
     * The suspension point reached, with 0x80000000 OR-ed in by invokeSuspend on each resumption.
     */
    public int labelState;
    public Object result;
    public SignatureFragment fragmentRef;
    public SignActivity activityRef;
    public Signature2 signatureItem;
    public PageThumbnail signatureRef;
    public final SignatureFragment owner;

    public SignContinuation(SignatureFragment signatureFragment, Continuation continuation) {
        super(continuation);
        this.owner = signatureFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption of the suspended method
        this.labelState |= 0x80000000;
        // Null is passed for the other arguments, and this continuation carries the call's state
        // into processSignature.
        return this.owner.processSignature(null, null, null, this);
    }
}
