/*
 * Groups four UI tasks behind one Runnable, chosen by kind. Kind 0 reports that an ad was not
 * loaded, kind 1 fits a video surface inside its parent, kind 2 shows an interstitial before a
 * junk scan, and any other kind hands a string to a callback. The second constructor fixes kind to
 * 3, so that last task can be built from typed arguments. receiver and argument are cast per
 * branch, so callers must match kind to their types.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import android.view.View;
import android.view.ViewGroup;

import app.util.InterstitialUtils;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.vungle.ads.internal.j1_2;
import com.vungle.ads.internal.util.p_2;

import junkscan.JunkPackageScanner;

import kotlin.jvm.functions.Function1;

import ui.mireria.listeners.ScanAdCallback;

import app.core.ThLogger;

import launch.JumpIntentHelper;

import o4.e0_2;

import ora.lib.mireria.ui.activity.PrepareScanJunkActivity;
import ora.lib.videocompress.ui.activity.VideoPlayerActivity;

public final class UiTaskRunnable implements Runnable {
    // Selects the action performed by run().
    public final int kind;
    public final Object receiver;
    public final Object argument;

    /**
     * Each kind expects its own receiver and argument types; a wrong pairing throws
     * ClassCastException in run().
     */
    public UiTaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object receiver = this.receiver;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                ((MolocoUnityShowCallback) receiver).onAdShowFailed((String) argument, "Ad cannot be shown as it was not loaded");
                return;
            case 1:
                VideoPlayerActivity.PlayerListener listener = (VideoPlayerActivity.PlayerListener) receiver;
                e0_2 videoSize = (e0_2) argument;
                VideoPlayerActivity videoPlayerActivity = listener.activity;
                // The sizes come from the surface's parent, so that parent must already be laid
                // out.
                View parent = (View) videoPlayerActivity.surfaceView.getParent();
                int width = parent.getWidth();
                int height = parent.getHeight();
                // A zero width or height means the parent has not been measured yet, so nothing
                // changes.
                if (!(width == 0 || height == 0)) {
                    // f = a / b * d, computed in float. For example, a=2000, b=1000, d=1 gives
                    // f=2.0.
                    float f = ((float) videoSize.a) / videoSize.b * videoSize.d;
                    ViewGroup.LayoutParams layoutParams = videoPlayerActivity.surfaceView.getLayoutParams();
                    // If f is at least the parent's ratio, fill the width and shrink the height.
                    // For example, parent 1000x2000 (ratio 0.5) with f=2.0 gives 1000x500.
                    // Otherwise fill the height and scale the width: f=0.5 in a 1000x500 parent
                    // gives 250x500.
                    if (f >= ((float) width) / ((float) height)) {
                        layoutParams.width = width;
                        layoutParams.height = Math.round(((float) width) / f);
                    } else {
                        layoutParams.height = height;
                        layoutParams.width = Math.round(((float) height) * f);
                    }
                    videoPlayerActivity.surfaceView.setLayoutParams(layoutParams);
                    return;
                }
                return;
            case 2:
                PrepareScanJunkActivity prepareScanJunkActivity = (PrepareScanJunkActivity) receiver;
                JunkPackageScanner junkPackageScanner = (JunkPackageScanner) argument;
                ThLogger activityLogger = PrepareScanJunkActivity.LOG;
                prepareScanJunkActivity.getIntent();
                ThLogger helperLogger = JumpIntentHelper.logger;
                // The interstitial is shown with a loading step under this placement name.
                // ScanAdCallback gets the activity and the scanner.
                InterstitialUtils.showInterstitialWithLoading(prepareScanJunkActivity, "I_PreScanJunk", new ScanAdCallback(prepareScanJunkActivity, junkPackageScanner));
                return;
            default:
                // Kind 3, and any other unhandled value, pass the string and the callback to
                // p_2.a.
                p_2.a((String) argument, (Function1) receiver);
                return;
        }
    }

    /**
     * Fixes kind to 3, which run() sends to the default branch; the callback is stored as the
     * receiver.
     */
    public UiTaskRunnable(String str, j1_2 callback) {
        this.kind = 3;
        this.argument = str;
        this.receiver = callback;
    }
}
