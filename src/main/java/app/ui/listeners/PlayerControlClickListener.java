package app.ui.listeners;

import android.view.View;

import com.facebook.appevents.l0_2;
import antivirus.security.clean.master.battery.ora.R;

import ora.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;
import ora.lib.quanonex.ui.activity.QuanoNexMainActivity;

/**
 * actionId 0 expects a RealtimeVirusDetectedActivity, 1 an sg.p_2, 2 a QuanoNexMainActivity,
 * and any other value an io.bidmachine.media3.ui.c_2.i_2.
 */
public final class PlayerControlClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;
    public PlayerControlClickListener(Object target, int actionId) { this.actionId = actionId; this.target = target; }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                RealtimeVirusDetectedActivity realtimeActivity = (RealtimeVirusDetectedActivity) target;
                // The work runs on its own thread, so finish() is not held up. The thread may
                // outlive the activity.
                new Thread(new l0_2(realtimeActivity, 1)).start();
                realtimeActivity.finish();
                return;
            case 1:
                sg.p_2 layoutManager = (sg.p_2) target;
                layoutManager.g();
                // Views other than the two overflow buttons get only the g() call.
                if (view.getId() == R.id.exo_overflow_show) {
                    layoutManager.q.start();
                    return;
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    layoutManager.r.start();
                    return;
                } else {
                    return;
                }
            case 2:
                QuanoNexMainActivity activity = (QuanoNexMainActivity) target;
                activity.finish();
                return;
            default:
                io.bidmachine.media3.ui.c_2 playerControlView = ((io.bidmachine.media3.ui.c_2.i_2) target).this$0$;
                media.Player player = playerControlView.j0;
                // Nothing happens when no player is attached or command 29 (track selection) is unavailable.
                if (player == null || !player.isCommandAvailable(29)) return;
                // Track type 3 is text: the "off" row clears the subtitle overrides and ignores
                // every text selection flag except forced (flag 2), so default subtitles turn off.
                player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().clearOverridesOfType(3).setIgnoredTextSelectionFlags(~2).build());
                playerControlView.k.dismiss();
                return;
        }
    }
}
