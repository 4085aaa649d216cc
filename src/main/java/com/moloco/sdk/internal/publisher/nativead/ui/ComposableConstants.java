/*
 * Exposes c_2.a_5 as the shared placeholder composable that VastPlayerContent wraps into its
 * overlay.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import lambdas.ComposableLambda;

import org.jetbrains.annotations.NotNull;

public final class ComposableConstants {

    @NotNull
    public static final ComposableLambda placeholderContent = c_2.a_5;
}
