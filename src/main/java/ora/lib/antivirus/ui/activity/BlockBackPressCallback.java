package ora.lib.antivirus.ui.activity;

import androidx.activity.OnBackPressedCallback;

// Swallows back presses so the screen cannot be left with the back key
public final class BlockBackPressCallback extends OnBackPressedCallback {
    /**
     * Empty on purpose: while this callback is enabled, the default back handling does not run.
     */
    @Override
    public final void handleOnBackPressed() {
    }

    /**
     * z sets whether the callback starts enabled.
     */
    public BlockBackPressCallback(boolean enabled) {
        super(enabled);
    }
}
