/*
 * Holds a target object and a kind, and on click acts by kind. Only kind 2 does anything: it casts
 * the target to the obsolete-version dialog and dismisses it.
 */
package obsoleteversion;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ora.lib.main.ui.activity.BaseMainActivity;

/**
 * Clicks on the main screen's "uninstall the obsolete version" dialog. Kind 2 is its confirm
 * button: the dialog closes.
 */
public final class ObsoleteVersionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ObsoleteVersionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 2: {
                // For kind 2 the target must be this dialog. Any other type throws
                // ClassCastException here.
                BaseMainActivity.SuggestUninstallObsoleteVersionDialog dialog =
                        (BaseMainActivity.SuggestUninstallObsoleteVersionDialog) this.target;
                FragmentActivity activity = dialog.getActivity();
                // getActivity is null once the dialog is no longer attached, and then nothing is
                // dismissed.
                if (activity != null) {
                    dialog.dismissSafely(activity);
                }
                break;
            }
            default:
                break;
        }
    }
}
