/*
 * Handles clicks for three unrelated views, chosen by actionId, and casts the target to the type
 * that case expects. Case 0 opens a one-item action menu on the realtime virus alert, and case 1
 * slides the break-in alert detail's bars in or out. Any other value handles a row click in a
 * player control list.
 */
package app.ui.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import antivirus.security.clean.master.battery.ora.R;

import app.lock.listeners.BreakInAlertDetailHideListener;
import app.lock.listeners.BreakInAlertDetailShowListener;
import actionmenu.ActionHandler;

import java.util.ArrayList;

import ora.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;
import ora.lib.applock.ui.activity.BreakInAlertDetailActivity;

public final class ViewActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;
    public ViewActionClickListener(Object target, int actionId) { this.actionId = actionId; this.target = target; }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                RealtimeVirusDetectedActivity realtimeVirusDetectedActivity = (RealtimeVirusDetectedActivity) target;
                // The menu holds a single "disable" entry with id 1, anchored to the more-options
                // image, and RealtimeScanDisableListener handles its selection.
                ArrayList items = new ArrayList(1);
                items.add(new ActionHandler.ActionEvent(1, realtimeVirusDetectedActivity.getString(R.string.disable)));
                ActionHandler actionHandler = new ActionHandler(realtimeVirusDetectedActivity, realtimeVirusDetectedActivity.moreImageView);
                actionHandler.items = items;
                actionHandler.listener = new RealtimeScanDisableListener(realtimeVirusDetectedActivity);
                actionHandler.show();
                return;
            case 1:
                BreakInAlertDetailActivity activity = (BreakInAlertDetailActivity) target;
                // isLoaded is set before the animator starts, so further taps return early until
                // something clears it and a second slide never overlaps the first.
                if (activity.isLoaded) {
                    return;
                }
                activity.isLoaded = true;
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(300);
                animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                // With the bars visible, the title bar moves up by its own height and the info
                // panel down by its own height; for example, a 150 px title bar goes from 0 to
                // -150. Otherwise both animate from their current position back to translation 0.
                if (activity.titleBarVisible) {
                    animatorSet.playTogether(ObjectAnimator.ofFloat(activity.titleBar, View.TRANSLATION_Y, 0, -activity.titleBar.getHeight()),
                                             ObjectAnimator.ofFloat(activity.intruderInfoLayout, View.TRANSLATION_Y, 0, activity.intruderInfoLayout.getHeight()));
                    animatorSet.addListener(new BreakInAlertDetailHideListener(activity));
                } else {
                    animatorSet.playTogether(ObjectAnimator.ofFloat(activity.titleBar, View.TRANSLATION_Y, 0),
                                             ObjectAnimator.ofFloat(activity.intruderInfoLayout, View.TRANSLATION_Y, 0));
                    animatorSet.addListener(new BreakInAlertDetailShowListener(activity));
                }
                animatorSet.start();
                return;
            default:
                io.bidmachine.media3.ui.c_2.f_2 holder = (io.bidmachine.media3.ui.c_2.f_2) target;
                io.bidmachine.media3.ui.c_2 playerControlView = holder.this$0;
                // The binding adapter position picks the action. Position 0 passes field g with
                // button z to d, position 1 passes field i, and any other position, including
                // NO_POSITION (-1), calls dismiss on k.
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                View imageButton = playerControlView.z;
                if (bindingAdapterPosition == 0) {
                    // getClass() throws a NullPointerException if z is null, before z is handed to
                    // d.
                    imageButton.getClass();
                    playerControlView.d(playerControlView.g, imageButton);
                } else if (bindingAdapterPosition == 1) {
                    imageButton.getClass();
                    playerControlView.d(playerControlView.i, imageButton);
                } else {
                    playerControlView.k.dismiss();
                }
                return;
        }
    }
}
