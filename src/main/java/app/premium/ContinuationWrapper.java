/*
 * Holds the suspended state of a ProductInfoCollector.emit call. On resumption it stores the
 * incoming value in result, sets the sign bit of label, and calls emit again with null and itself.
 */
package app.premium;

import app.billing.ProductInfoCollector;

import coroutines.ContinuationBase;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends ContinuationBase {

    public int label;

    public final ProductInfoCollector service;

    public Object result;

    public ContinuationWrapper(ProductInfoCollector product, Continuation cont) {
        super(cont);
        this.service = product;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.emit(null, this);
    }

}
