/*
 * Guards a stored Function0 behind an observable flag: invoke runs it only when the flag reads
 * true and always returns Unit.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.Unit;

import n00.ObservableValue;

public final class ConditionalInvoker implements kotlin.jvm.functions.Function0 {
    public final ObservableValue enabled;
    public final kotlin.jvm.functions.Function0 action;

    public ConditionalInvoker(ObservableValue enabled, kotlin.jvm.functions.Function0 action) {
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // A null flag value fails the Boolean unboxing and throws rather than skipping the action.
        if ((Boolean) this.enabled.getValue()) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
