/*
 * Runs one of three posted actions, chosen by kind, casting receiver and argument to that branch's
 * types. Kind 0 reports a show failure to a callback, kind 1 opens a browser tab and posts a
 * follow-up task, and any other kind passes a string to a player listener.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import app.oblebex.task.PresenterTask;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAdError;

import gf.l0_2;

import jf.k_2;

import ora.lib.oblebex.ui.presenter.WebBrowserPresenter;

import ug.f0_2;

public final class PostedActionRunnable implements Runnable {
    // Selects the action performed by run().
    public final int kind;
    public final Object receiver;
    public final Object argument;

    /**
     * kind must match the receiver and argument types; the casts in run() are unchecked until
     * then.
     */
    public PostedActionRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                MolocoUnityShowCallback molocoUnityShowCallback = (MolocoUnityShowCallback) receiver;
                MolocoAdError molocoAdError = (MolocoAdError) argument;
                // The error's toString() is used as the failure message text.
                molocoUnityShowCallback.onAdShowFailed(molocoAdError.getAdUnitId(), molocoAdError.toString());
                return;
            case 1:
                WebBrowserPresenter webBrowserPresenter = (WebBrowserPresenter) receiver;
                String str = (String) argument;
                // The tab is added first, so the posted task runs later on the handler's thread
                // and sees it.
                webBrowserPresenter.activityDelegate.addTab(str, 0L, false);
                webBrowserPresenter.mainHandler.post(new PresenterTask(webBrowserPresenter, 0));
                return;
            default:
                k_2 task = (k_2) receiver;
                String str2 = (String) argument;
                l0_2.b_2 listener = task.b;
                int value = f0_2.a;
                // Any kind other than 0 or 1 reaches this branch and hands the string to h on the
                // listener's player.
                listener.player.r.h(str2);
                return;
        }
    }
}
