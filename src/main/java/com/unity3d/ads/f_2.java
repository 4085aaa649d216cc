/*
 * Runnable that carries out one of six deferred callbacks with its two stored objects as
 * arguments. The three-argument constructor supplies kinds 0 to 4. The AdLoadError constructor
 * fixes kind 5, which reaches the default branch and logs a banner load failure. Each branch casts
 * the stored objects to its own types, so a kind paired with the wrong objects throws
 * ClassCastException when run.
 */
package com.unity3d.ads;

import ad.appopen.AdManager;

import adapi.AdLoadError;

import app.admob.BannerAdProvider;

import android.os.Trace;

import animation.AnimationCallback;

import ad.dispatch.AnimationHost;

import animstate.AnimationProgress;

import java.util.List;

import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import tracing.TraceSection;

import transitions.TransitionRunner;

import wifi.security.check.ScanResultCollector;

public final class f_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public f_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        int kind = this.a;
        Object second = this.c;
        Object first = this.b;
        // The value of a selects which deferred callback this runnable carries out.
        switch (kind) {
            case 0:
                UnityAds.d((IUnityAdsInitializationListener) first, (Throwable) second);
                return;
            case 1: {
                AnimationHost host = (AnimationHost) first;
                AnimationProgress progress = (AnimationProgress) second;
                AnimationCallback callback = host.callback;
                // The host's callback may be null; the progress update is then dropped without
                // error.
                if (callback != null) {
                    callback.onProgress(host, progress);
                }
                return;
            }
            case 2:
                ((WifiSecurityMainPresenter.ScanHandler) first).onScanResult((ScanResultCollector) second);
                return;
            case 3: {
                VideoCompressMainActivity activity = (VideoCompressMainActivity) first;
                List items = (List) second;
                // The begin call runs on the recycler view and the activity's disposables before
                // the adapter receives the new list.
                TransitionRunner.begin(activity.recyclerView, activity.disposables);
                activity.videoAdapter.submitList(items);
                return;
            }
            case 4: {
                String name = (String) first;
                // The stored name is placed between the fixed prefix and " running callback"; for
                // example, name "req1" ends with "req1 running callback".
                TraceSection.begin("Cronet JavaUrlRequest#executeOnExecutor " + name + " running callback");
                try {
                    ((Runnable) second).run();
                } catch (Throwable error) {
                    // Close the trace section even when the callback fails.
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        error.addSuppressed(suppressed);
                    }
                    // The callback's failure is rethrown, with any end-section failure attached as
                    // suppressed rather than replacing it.
                    throw error;
                }
                // On the normal path the section is ended once, after the callback returns.
                Trace.endSection();
                return;
            }
            default:
                // Example: code 3, message "No fill" and scene "main" log "==> onAdFailedToLoad,
                // errorCode: 3, msg: No fill, scene: main" with no throwable.
                BannerAdProvider.LOG.error("==> onAdFailedToLoad, errorCode: " + ((AdLoadError) first).getCode() + ", msg: " + ((AdLoadError) first).getMessage() + ", scene: " + ((String) second), (Throwable) null);
                return;
        }
    }

    /**
     * Fixes kind 5 so run takes the default logging branch; the callback argument is not stored.
     */
    public f_2(AdLoadError error, String scene, AdManager.BannerCallback callback) {
        this.a = 5;
        this.b = error;
        this.c = scene;
    }
}
