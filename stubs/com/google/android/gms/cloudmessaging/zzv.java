// Stand-in for Google Play services' cloud-messaging messenger (shrunk name zzv): there is no Play services to send to, so every request fails with SERVICE_NOT_AVAILABLE.
package com.google.android.gms.cloudmessaging;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class zzv {
    private static zzv instance;

    /** The id of the next request. */
    public int d;
    public final Context context;

    private zzv(Context context) {
        this.context = context;
    }

    public static synchronized zzv a(Context context) {
        if (instance == null) {
            instance = new zzv(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Sends one request. */
    public Task<Bundle> b(rpcrequests.RpcRequest request) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
