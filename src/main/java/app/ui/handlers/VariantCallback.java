/*
 * Adapts one target object to several callback interfaces, so which method is meaningful depends
 * on what target was passed. get() builds a log message: type 0 reads a VideoPlayerActivity and
 * any other type reads a rendering orientation. emit, onUnityAdsTokenReady and onDeleted ignore
 * type and cast target to ConfigArray, SignalCallbacks or GameApp respectively.
 */
package app.ui.handlers;

import callback.Callback;

import com.google.ads.mediation.unity.UnityMediationAdapter;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.unity3d.ads.IUnityAdsTokenListener;

import config.ConfigArray;
import config.ConfigFactory;
import config.ConfigObject;

import app.core.ThLogger;

import app.selmemex.task.DeleteGamesTask;

import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.protobuf.rendering.Rendering;

import logging.LogUtils;

import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.activity.SelmeMexAnimActivity;

public final class VariantCallback implements Callback, IUnityAdsTokenListener, DeleteGamesTask.DeleteListener, ConfigFactory {

    public final int type;

    public final Object target;

    @Override // callback.Callback
    public final Object get() {
        switch (this.type) {
            case 0:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                VideoPlayerActivity.a_2 closeListener = VideoPlayerActivity.e;
                // Puts the activity's b field into the message text.
                return "VideoPlayerActivity started, position: " + videoPlayerActivity.b;
            default:
                // Uses the enum constant's name() in the message.
                return "Unsupported Orientation - " + ((Rendering.Orientation) this.target).name();
        }
    }

    @Override // config.ConfigFactory
    public final Object emit(ConfigObject config) {
        // Forwards the target and the config to FirebaseMessagingRegistrar.a and returns its
        // result unchanged.
        return FirebaseMessagingRegistrar.a((ConfigArray) this.target, config);
    }

    @Override // com.unity3d.ads.IUnityAdsTokenListener
    public final void onUnityAdsTokenReady(String token) {
        // Passes the token straight through, with the target as the signal callbacks.
        UnityMediationAdapter.a((SignalCallbacks) this.target, token);
    }

    public VariantCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // app.selmemex.task.DeleteGamesTask.DeleteListener
    public final void onDeleted() {
        GameApp gameApp = (GameApp) this.target;
        ThLogger thLogger = SelmeMexAnimActivity.LOG;
        // Logs the removed game's package name with the animation activity's logger.
        LogUtils.logAppended(new StringBuilder("==> onRemoveComplete "), gameApp.packageName, thLogger);
    }
}
