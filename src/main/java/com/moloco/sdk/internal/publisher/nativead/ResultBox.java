package com.moloco.sdk.internal.publisher.nativead;

import java.lang.reflect.Method;

import kotlin.Result;

/**
 * Wraps the raw outcome of a suspend function that returns kotlin.Result into a Result object, as
 * Kotlin's own continuations do. The boxing method of the inline class cannot be named from Java
 * source, so it is looked up once.
 */
final class ResultBox {
    private static final Method BOX;

    static {
        try {
            BOX = Result.class.getMethod("box-impl", Object.class);
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private ResultBox() {
    }

    static Object box(Object value) {
        try {
            return BOX.invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
