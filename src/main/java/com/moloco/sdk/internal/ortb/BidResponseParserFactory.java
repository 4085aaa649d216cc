/*
 * Creates a BidResponseParserImpl from JsonHolder's lazily created value; BidResponseParserHolder
 * uses it as its lazy initializer.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.JsonHolder;

import kotlin.jvm.functions.Function0;

public final class BidResponseParserFactory implements Function0 {
    @Override
    public final Object invoke() {
        Object value = JsonHolder.lazyJson.getValue();
        return new BidResponseParserImpl((d10.b_2) value);
    }
}
