/*
 * Passing true to the constructor makes the callback active as soon as it is registered.
 */
package com.welvelix.common.permissionguide.activity;

import androidx.activity.OnBackPressedCallback;

// Consumes back presses without doing anything.
public final class NoOpBackPressedCallback extends OnBackPressedCallback {
    @Override
    public final void handleOnBackPressed() {
    }

    public NoOpBackPressedCallback(boolean enabled) {
        super(enabled);
    }
}
