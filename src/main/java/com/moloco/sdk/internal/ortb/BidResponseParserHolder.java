/*
 * Keeps one shared parser, built by BidResponseParserFactory on the first getValue call.
 */
package com.moloco.sdk.internal.ortb;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class BidResponseParserHolder {

    @NotNull
    public static final Lazy parserLazy = LazyKt.lazy(new BidResponseParserFactory());
}
