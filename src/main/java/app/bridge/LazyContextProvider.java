/*
 * Supplies a value by kind when invoked: kind 0 defers to Ll.h, and any other kind builds a
 * coroutine context from a new job, a default dispatcher element, the holder's lazily created
 * dispatcher and a fixed name.
 */
package app.bridge;

import com.inmobi.media.Ll;

import contexts.CoroutineFactory;

import coroutines.CoroutineDispatcher;
import coroutines.CoroutineNameElement;
import coroutines.Dispatchers;
import coroutines.JobElement;

import elements.DispatcherElement;

import engine.ContextHolder;

import kotlin.jvm.functions.Function0;

public final class LazyContextProvider implements Function0 {
    public final int kind;
    public final Object source;

    public LazyContextProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Ll.h((Ll) this.source);
            default:
                ContextHolder contextHolder = (ContextHolder) this.source;
                // Elements are combined left to right, so the holder's dispatcher comes after the
                // default one; reading lazyDispatcher here creates it on first use.
                return CoroutineFactory.Companion.combine(new JobElement(null), new DispatcherElement(Dispatchers.Companion.DEFAULT)).plus((CoroutineDispatcher) contextHolder.lazyDispatcher.getValue()).plus(new CoroutineNameElement("ktor-android-context"));
        }
    }
}
