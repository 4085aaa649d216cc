/*
 * Combines three roles. get returns a fixed detector message when kind is 0 and otherwise the ad
 * request value. getInterceptors returns a new one-element array holding a default interceptor.
 * The continuation casts its settings argument and resolves to a completed task with a null
 * result.
 */
package app.battery.gradient;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import common.Callback;

import interceptors.DefaultInterceptor;

import io.bidmachine.AdRequest;

import pipeline.Interceptor;
import pipeline.InterceptorFactory;

/**
 * Supplies a BrokenCreativeDetector message or an ad request value, provides the default
 * interceptor set and continues a remote config fetch with an empty result.
 */
public final class ConfigFetchContinuation implements Callback, InterceptorFactory, SuccessContinuation {

    public final int kind;

    public ConfigFetchContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Interceptor[] getInterceptors() {
        return new Interceptor[]{new DefaultInterceptor()};
    }

    @Override
    public Object get() {
        // Any kind other than 0, negative values included, takes the default branch.
        switch (kind) {
            case 0:
                return "Not all BrokenCreativeDetector algorithms were applied, check if the algorithms are specified correctly";
            default:
                return AdRequest.c();
        }
    }

    @Override
    public Task then(Object settings) {
        // The cast makes a settings object of any other type fail with ClassCastException before
        // the completed task is created.
        com.google.firebase.remoteconfig.internal.c_2.a_2 fetched =
                (com.google.firebase.remoteconfig.internal.c_2.a_2) settings;
        return Tasks.forResult(null);
    }
}
