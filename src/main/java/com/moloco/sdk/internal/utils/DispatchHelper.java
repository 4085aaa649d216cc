/*
 * Runs a block under a ContextKey made from the given scope. It checks the caller's continuation
 * context first, so the block is wrapped in a ScopedBlock only when that key is absent.
 */
package com.moloco.sdk.internal.utils;

import k00.h_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

public final class DispatchHelper {

    // 当前协程上下文中已带有该 scope 对应的键时直接执行 block，否则带上该键切换上下文后再执行
    @Nullable
    public static final Object runInContext(@NotNull t00.a_2 scope, @NotNull l block, @NotNull qz.d_2 continuation) {

        // 创建键
        ContextKey key = new ContextKey(scope);

        // 如果当前协程上下文中已经存在该键，则直接执行 block 并返回结果
        if (continuation.getContext().get(key) != null) {
            // The block gets the caller's own continuation, and its return value is passed
            // straight back.
            return block.invoke(continuation);
        } else {
            ContextElement contextElement = new ContextElement(key);
            // 如果不存在，则在加入该键的上下文中执行 block
           return h_2.f(contextElement, new ScopedBlock(scope, block, null), continuation);
        }
    }

}
