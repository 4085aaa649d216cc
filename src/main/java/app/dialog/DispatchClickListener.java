/*
 * A click handler that picks its action by type. Type 2 calls onActionButtonClicked on the
 * activity in target, and type 1 forwards target and the clicked view to a static call. Type 0 and
 * every other value dismiss the dialog in target through dismissSafely with its own activity.
 */
package app.dialog;

import android.view.View;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;

import ora.lib.applock.ui.activity.ChooseLockPatternActivity;
import ora.lib.mireria.ui.activity.ScanJunkActivity;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The argument order here is (target, type).
     */
    public DispatchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                var dialog = (ProgressDialogFragment) this.target;
                dialog.dismissSafely(dialog.getActivity());
            }
            case 1 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.b(
                    (com.applovin.impl.mediation.debugger.ui.testmode.a_2) this.target, view);
            case 2 -> {
                var activity = (ChooseLockPatternActivity) this.target;
                activity.onActionButtonClicked();
            }
            // Behaves the same as case 0 but for a different dialog class, so target must be an
            // AllFilesAccessDialog here.
            default -> {
                var dialog = (ScanJunkActivity.AllFilesAccessDialog) this.target;
                dialog.dismissSafely(dialog.getActivity());
            }
        }
    }
}
