/*
 * Routes a view click to one of three screens, chosen by the action code given at construction.
 * Code 0 sends the compressed results of a compressing activity to its presenter. Code 1 closes a
 * lock-type dialog and opens the reset-lock screen with mode 1. Any other code opens a file picker
 * and schedules a follow-up task. Each branch casts the target to its own type, so the target must
 * match the code; a mismatched pair throws ClassCastException on click.
 */
package app.videocompress.ui;

import android.view.View;

import com.ironsource.vj_2;

import video.compress.data.CompressInfo;
import ora.lib.videocompress.ui.presenter.VideoCompressingPresenter;
import app.util.NullSafeCollections;

import java.util.ArrayList;
import java.util.Collection;

import ora.lib.applock.ui.activity.AppLockSettingsActivity;
import ora.lib.quanonex.ui.activity.QuanoNexMainActivity;
import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class ActivityActionClickListener implements android.view.View.OnClickListener {

    /**
     * Selects the branch in onClick; every code other than 0 and 1 takes the default branch.
     */
    public final int action;
    public final Object target;

    public ActivityActionClickListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        switch (action) {
            case 0: {
                final VideoCompressingActivity activity = (VideoCompressingActivity) target;
                final int initialState = VideoCompressingActivity.INITIAL_STATE;
                final VideoCompressingPresenter presenter = (VideoCompressingPresenter) activity.presenterDelegate.getPresenter();
                final Collection results = activity.resultMap.values();
                // Only CompressInfo entries flagged compressed are kept. A null or empty result
                // map leaves this list empty, and the empty list is still passed on.
                final ArrayList compressedResults = new ArrayList<>();
                if (NullSafeCollections.isNotEmpty(results)) {
                    for (final Object result : results) {
                        if (((CompressInfo) result).compressed) {
                            compressedResults.add(result);
                        }
                    }
                }
                // ShredOrSelectClickListener runs the same filtering but passes false as the
                // second argument.
                presenter.updateVideos(compressedResults, true);
                break;
            }
            case 1: {
                final AppLockSettingsActivity.ChooseLockTypeDialog dialog = (AppLockSettingsActivity.ChooseLockTypeDialog) target;
                dialog.dismiss();
                final AppLockSettingsActivity activity = (AppLockSettingsActivity) dialog.getActivity();
                if (activity != null) {
                    // Skipped when the dialog has no activity; the dismiss above happens either
                    // way.
                    AppLockSettingsActivity.startResetLockActivity(activity, 1);
                    break;
                }
                break;
            }
            default: {
                final QuanoNexMainActivity activity = (QuanoNexMainActivity) target;
                final int initialState = QuanoNexMainActivity.DEFAULT_VALUE;
                activity.openFilePicker();
                // The follow-up is posted on welcomeView, so it runs about 500 ms after the picker
                // call returns.
                activity.welcomeView.postDelayed(new vj_2(activity, 2), 500L);
                break;
            }
        }
    }
}
