/*
 * Wraps one ContextKey as a context element. getKey and fold work straight from that key and this
 * object, while minusKey, plus and get pass this element and their argument to static helpers on
 * h_2.b_2.a_2.
 */
package com.moloco.sdk.internal.utils;

import oz.h_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

public final class ContextElement implements  h_2.b_2{
    /**
     * Set once in the constructor and returned by getKey; it is the element's only state.
     */
    public final ContextKey key;
    public ContextElement(ContextKey key) {
        this.key = key;
    }
    @NotNull
    @Override
    public h_2 minusKey(@NotNull h_2.c_2<?> key) {
        return h_2.b_2.a_2.c(this, key);
    }

    @NotNull
    @Override
    public h_2 plus(@NotNull h_2 context) {
        return h_2.b_2.a_2.d(this, context);
    }

    /**
     * Visits only this element: operation runs once with initial and this, and its result is
     * returned.
     */
    @Override
    public <R> R fold(R initial, @NotNull Function2<? super R, ? super h_2.b_2, ? extends R> operation) {
        return operation.invoke(initial, this);
    }

    @Nullable
    @Override
    public <E extends h_2.b_2> E get(@NotNull h_2.c_2<E> key) {
        return h_2.b_2.a_2.b(this, key);
    }

    @Override
    public h_2.c_2 getKey() {
        return key;
    }

}
