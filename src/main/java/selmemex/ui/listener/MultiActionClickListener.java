/*
 * Handles three unrelated clicks by type: cancelling the suggestion to create a game shortcut,
 * leaving the photo cleaner for the junk-scan preparation screen, and hiding a photo viewer's
 * detail panel.
 */
package selmemex.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ui.media.PhotoViewFragment;

import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;
import ora.lib.mireria.ui.activity.PrepareScanJunkActivity;
import ora.lib.alvavel.ui.activity.AlvaVelMainActivity;

/**
 * type 0 targets SuggestCreateGameShortcutDialogFragment, 1 AlvaVelMainActivity, any other
 * value a PhotoViewFragment. The target must match the type, or the cast throws.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                SelmeMexMainActivity.SuggestCreateGameShortcutDialogFragment suggestCreateGameShortcutDialogFragment = (SelmeMexMainActivity.SuggestCreateGameShortcutDialogFragment) target;
                Activity activity = suggestCreateGameShortcutDialogFragment.getActivity();
                // A dialog no longer attached to an activity ignores the click.
                if (activity != null) {
                    suggestCreateGameShortcutDialogFragment.dismissSafely(suggestCreateGameShortcutDialogFragment.getActivity());
                    // The dialog is dismissed first; the host activity is closed too only when
                    // finishIfCancel is set.
                    if (suggestCreateGameShortcutDialogFragment.finishIfCancel) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                AlvaVelMainActivity alvaVelMainActivity = (AlvaVelMainActivity) target;
                int i2 = AlvaVelMainActivity.DEFAULT_FLAG;
                alvaVelMainActivity.getClass();
                // The junk-scan screen is started before this screen is closed through
                // finishActivity.
                alvaVelMainActivity.startActivity(new Intent(alvaVelMainActivity, PrepareScanJunkActivity.class));
                alvaVelMainActivity.finishActivity();
                return;
            // Any type above 1 hides the photo viewer's detail view with GONE, so it also stops
            // taking layout space.
            default:
                ((PhotoViewFragment) target).detailView.setVisibility(View.GONE);
                return;
        }
    }
}
