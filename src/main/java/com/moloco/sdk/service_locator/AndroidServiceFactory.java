/*
 * Initializer for ServiceHolder.androidService: each invoke wraps the context from
 * AndroidContextProvider.getContext(null) in a new AndroidServiceImpl.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.android_context.AndroidContextProvider;
import com.moloco.sdk.internal.services.AndroidServiceImpl;

public final class AndroidServiceFactory implements kotlin.jvm.functions.Function0{
    @Override
    public Object invoke() {
        return new AndroidServiceImpl(AndroidContextProvider.getContext(null));
    }
}
