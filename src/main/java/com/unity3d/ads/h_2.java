/*
 * Runnable whose target, text and payload mean different things by kind. Kind 0 forwards them to
 * UnityAds.c as a load listener, a message and a Throwable. Kind 1 posts a ResultMessage of text
 * and payload on the outer controller's events. Any other kind drives the completion flow of
 * FenbeVexCompletedActivity.
 */
package com.unity3d.ads;

import cleanresult.CleanItemInfo;

import java.io.Serializable;

import ora.lib.fenbevex.ui.activity.FenbeVexCompletedActivity;

import app.runnables.CleanRunnable;

import speedtest.TestController;

import testresult.ResultMessage;

import ad.waterfall.FenbeVexCallback;

public final class h_2 implements Runnable {
    public final int a;
    public final Object c;
    public final String b;
    /**
     * Typed Serializable so it can hold a Throwable for kind 0 or a String for the other kinds;
     * both types are Serializable.
     */
    public final Serializable d;

    public h_2(Object target, String text, Serializable payload, int kind) {
        this.a = kind;
        this.c = target;
        this.b = text;
        this.d = payload;
    }

    @Override
    public final void run() {
        int kind = this.a;
        Serializable payload = this.d;
        String text = this.b;
        Object target = this.c;
        switch (kind) {
            case 0:
                UnityAds.c((IUnityAdsLoadListener) target, text, (Throwable) payload);
                return;
            case 1: {
                TestController.Listener listener = (TestController.Listener) target;
                String detail = (String) payload;
                // The listener reaches its enclosing controller through this$0, and the message
                // pairs the text with the payload as detail.
                listener.this$0.events.post(new ResultMessage(text, detail));
                return;
            }
            default: {
                FenbeVexCompletedActivity fenbeVexCompletedActivity = (FenbeVexCompletedActivity) target;
                String detail = (String) payload;
                int defaultValue = FenbeVexCompletedActivity.DEFAULT_VALUE;
                // A finishing activity gets nothing: no dialog info is stored and no interstitial
                // or action runs.
                if (!fenbeVexCompletedActivity.isFinishing()) {
                    // The dialog info is set before either path below, so it is in place by the
                    // time the clean action or the interstitial callback runs.
                    fenbeVexCompletedActivity.dialogInfo = new CleanItemInfo(text, detail);
                    // When the interstitial was skipped, the clean action runs directly. Otherwise
                    // the interstitial is shown first, with a callback bound to this activity.
                    if (fenbeVexCompletedActivity.interstitialSkipped) {
                        fenbeVexCompletedActivity.runAction(new CleanRunnable(fenbeVexCompletedActivity, 2));
                    } else {
                        fenbeVexCompletedActivity.showInterstitialThen(new FenbeVexCallback(fenbeVexCompletedActivity));
                    }
                }
                return;
            }
        }
    }
}
