// Stand-in for Firebase Performance's OkHttp wrapper: enqueues the call as it is, without tracing it.
package com.google.firebase.perf.network;

import p10.e_2;
import p10.f_2;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(e_2 call, f_2 callback) {
        call.enqueue(callback);
    }
}
