/*
 * Dispatches a click by action code to one of four jobs, each casting the target to its own type.
 * Code 0 passes the compressed results of a compressing activity to its presenter. Code 1 closes a
 * lock-type dialog and opens the reset-lock screen with mode 2. Code 2 asks for confirmation
 * before shredding the listed files. Any other code resets a player's track type 1 selection.
 * Codes 0 and 1 mirror ActivityActionClickListener, but pass false instead of true and 2 instead
 * of 1.
 */
package app.videocompress.ui;

import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import video.compress.data.CompressInfo;
import media.Player;
import player.TrackSelectionParameters;
import playerutil.Util;
import ora.lib.videocompress.ui.presenter.VideoCompressingPresenter;
import app.shredder.ui.DismissDialogListener;
import app.shredder.ui.ShredConfirmListener;
import app.util.NullSafeCollections;

import java.util.ArrayList;
import java.util.Collection;

import ora.lib.applock.ui.activity.AppLockSettingsActivity;
import ora.lib.quanonex.ui.activity.QuanoNexMainActivity;
import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class ShredOrSelectClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final Object target;

    public ShredOrSelectClickListener(final Object target, final int action) {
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
                // Null or empty results yield an empty list, which is still passed to
                // updateVideos.
                final ArrayList compressedResults = new ArrayList<>();
                if (NullSafeCollections.isNotEmpty(results)) {
                    for (final Object result : results) {
                        if (((CompressInfo) result).compressed) {
                            compressedResults.add(result);
                        }
                    }
                }
                presenter.updateVideos(compressedResults, false);
                break;
            }
            case 1: {
                final AppLockSettingsActivity.ChooseLockTypeDialog dialog = (AppLockSettingsActivity.ChooseLockTypeDialog) target;
                dialog.dismiss();
                final AppLockSettingsActivity activity = (AppLockSettingsActivity) dialog.getActivity();
                // The reset screen starts only while the dialog still has an activity; the dismiss
                // above runs regardless.
                if (activity != null) {
                    AppLockSettingsActivity.startResetLockActivity(activity, 2);
                    break;
                }
                break;
            }
            case 2: {
                final QuanoNexMainActivity shredderActivity = (QuanoNexMainActivity) target;
                // With no listed files, the click does nothing and no dialog appears.
                if (shredderActivity.fileAdapter.items.isEmpty()) {
                    break;
                }
                final com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(shredderActivity);
                builder.setTitle(R.string.shred_file_dialog_title);
                // The message resource is parsed as HTML in compact mode, so markup inside it is
                // rendered instead of shown as text.
                builder.j = Html.fromHtml(shredderActivity.getString(R.string.shred_file_dialog_message), Html.FROM_HTML_MODE_COMPACT);
                final int color = ContextCompat.getColor(shredderActivity, R.color.red_main);
                builder.n = true;
                builder.o = color;
                // Only the shred button leads to ShredConfirmListener; cancel goes to
                // DismissDialogListener.
                builder.setPositiveButton(R.string.shred, new ShredConfirmListener(shredderActivity), true);
                builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.cancel, new DismissDialogListener());
                builder.create().show();
                break;
            }
            default: {
                final io.bidmachine.media3.ui.c_2 controlView = ((io.bidmachine.media3.ui.c_2.a_2) target).this$0$;
                final Player player = controlView.j0;
                // With no player attached there is nothing to change, so the click ends here.
                if (player == null) {
                    return;
                }
                // 29: command for changing track selection parameters
                if (!player.isCommandAvailable(29)) {
                    return;
                }
                final TrackSelectionParameters parameters = controlView.j0.getTrackSelectionParameters();
                final Player currentPlayer = controlView.j0;
                final int sdkInt = Util.SDK_INT;
                // Builds new parameters from the current ones, with every override for track type
                // 1 cleared and that type enabled, and applies them to the player in one call.
                currentPlayer.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(1).enableTrackType(1).build());
                final io.bidmachine.media3.ui.c_2.g_2 trackNameProvider = controlView.f;
                final String autoText = controlView.getResources().getString(antivirus.security.clean.master.battery.ora.R.string.exo_track_selection_auto);
                // Index 1 here is the same number as the track type passed to clearOverridesOfType
                // above, and it receives the localized automatic-selection string.
                trackNameProvider.j[1] = autoText;
                controlView.k.dismiss();
                break;
            }
        }
    }
}
