package ora.lib.main.ui.activity;

import androidx.activity.OnBackPressedCallback;

/** Consumes back presses so the offer can't be dismissed with the back key. */
public final class SuggestOneSaleBackCallback extends OnBackPressedCallback {

    public SuggestOneSaleBackCallback(boolean enabled) {
        super(enabled);
    }

    /**
     * Left empty on purpose: an enabled callback consumes the event, so the default back handling
     * never runs.
     */
    @Override
    public final void handleOnBackPressed() {
    }
}
