/*
 * Fills a surface's content slot: when called with a Composer and change flags, it passes the held
 * content a max-size modifier, the composer and flags 6.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import functions.SuspendFunction2;

import lambdas.ComposableLambda;

import layout.SizeModifiers;

import ui.Modifier;

public final class ContentSlotLambda implements SuspendFunction2 {
    public final ComposableLambda content;

    public ContentSlotLambda(ComposableLambda content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two flag bits equal 2 and composer.h() is true, only composer.A() runs.
        // Flags 2 can take this path, while flags 0 give 0 and always invoke the content.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.h()) {
            composer.A();
        } else {
            Modifier modifier = SizeModifiers.fillMax(Modifier.Companion.INSTANCE);
            Integer integer = 6;
            this.content.invoke(modifier, composer, integer);
        }
        return Unit.INSTANCE;
    }
}
