/*
 * Wraps the held content in Surfaces.surface, whose slot is a ContentSlotLambda created through
 * ComposableLambdas.remember under a fixed key. The content therefore gets the max-size modifier
 * inside the surface.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import functions.SuspendFunction2;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import material.Surfaces;

public final class SurfaceContentLambda implements SuspendFunction2 {
    public final ComposableLambda content;

    public SurfaceContentLambda(ComposableLambda content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Uses the same test as ContentSlotLambda: low flag bits 2 together with composer.h() true
        // call only composer.A().
        if ((((Number) obj2).intValue() & 3) == 2 && composer.h()) {
            composer.A();
        } else {
            Surfaces.surface(null, null, null, ComposableLambdas.remember(composer, -964093233, new ContentSlotLambda(this.content)), composer, 3072, 7);
        }
        return Unit.INSTANCE;
    }
}
