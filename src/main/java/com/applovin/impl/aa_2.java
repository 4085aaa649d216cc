package com.applovin.impl;

import java.util.function.Consumer;

import ora.lib.telsara.ui.activity.TelsaRaMainActivity;

/**
 * The app's own small error handler, picked by kind. Kind 3: the notification cleaner main screen
 * could not check notification access after the return from the system settings; it is logged.
 */
public final class aa_2 implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public aa_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        TelsaRaMainActivity.LOG9.error("Failed to check notification access",
                error instanceof Throwable ? (Throwable) error : null);
    }
}
