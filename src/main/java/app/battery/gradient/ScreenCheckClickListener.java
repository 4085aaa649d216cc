/*
 * Holds one untyped target read per method. It is the screen check activity whose palette a
 * title-bar click fades in or hides, a cache type for the unsupported message, or a topic string
 * that the success continuation queues as a "U" action on the tracking manager.
 */
package app.battery.gradient;

import android.view.View;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.welvelix.common.ui.view.TitleBar;

import common.Callback;

import io.bidmachine.protobuf.rendering.Rendering;

import messaging.TopicAction;
import messaging.TrackingManager;

import ora.lib.screencheck.ui.activity.ScreenCheckActivity;

import app.screencheck.anim.AnimatorEndListener;

public final class ScreenCheckClickListener implements Callback, TitleBar.ButtonClickListener, SuccessContinuation {

    public final Object target;

    public ScreenCheckClickListener(Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ScreenCheckActivity activity = (ScreenCheckActivity) target;
        // Clicks during an animation are ignored, so a second fade cannot start over the first.
        if (activity.isAnimating) {
            return;
        }
        if (!activity.isPaletteShown) {
            // The flag is raised before the fade-in starts, so clicks that arrive while it runs
            // return early.
            activity.isAnimating = true;
            activity.paletteView.animate().alpha(1.0f).setListener(new AnimatorEndListener(activity, 0)).start();
        } else {
            activity.hidePalette();
        }
    }

    @Override
    public Object get() {
        return "Unsupported CacheType - " + ((Rendering.CacheType) target).name();
    }

    @Override
    public Task then(Object o) {
        String id = (String) target;
        TrackingManager manager = (TrackingManager) o;
        com.google.firebase.messaging.a_2 shared = FirebaseMessaging.m;
        manager.getClass();
        // The action is enqueued before process is called, and the task returned is the one that
        // enqueue gave back.
        Task<Void> task = manager.enqueue(new TopicAction("U", id));
        manager.process();
        return task;
    }
}
