/*
 * Base for queue nodes that act as send operations. Offers completed through them always report
 * OFFER_SUCCESS, and cancellationHandlerFor returns null unless overridden.
 */
package app.channel;

import app.util.Sentinels;
import app.functions.Mapper;

public abstract class SendElement extends kotlinx.coroutines.internal.h_2 implements SendOp {
    @Override
    public final Object getOfferResult() {
        return Sentinels.OFFER_SUCCESS;
    }

    public Mapper cancellationHandlerFor(Object obj) {
        return null;
    }

    public abstract void resumeClosed(ClosedElement closedElement);
}
