// Stand-in for Cronet's internal url request (org.chromium.net.impl, not served here; the app makes no Cronet request): the members that the merged runnables read, each step run at once on the calling thread.
package org.chromium.net.impl;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.net.UrlRequest;

public class i_2 extends UrlRequest {
    /** The wrapper that hands each step to the request's callback. */
    public b_2 a;
    /** The url that the request reads now. */
    public String p;
    /** The request context, which counts the requests still running. */
    public final c_2 s;

    public i_2(c_2 context, String url, UrlRequest.Callback callback) {
        this.s = context;
        this.p = url;
        this.a = new b_2(this, callback);
    }

    /** A callback threw: the request reports the failure. */
    public static void a(i_2 request, String method, Exception e) {
        Log.e("i_2", "Exception in " + method + " of " + request.p, e);
    }

    /** Runs a step of the request; the name says which one in errors. */
    public void d(Runnable task, String name) {
        try {
            task.run();
        } catch (RuntimeException e) {
            a(this, name, e);
        }
    }

    /** The request context: counts the requests that have not ended. */
    public static final class c_2 {
        public final AtomicInteger e = new AtomicInteger();
    }

    /** Hands the request's steps to its callback. */
    public static final class b_2 {
        public final i_2 this$0;
        public final UrlRequest.Callback a;

        public b_2(i_2 request, UrlRequest.Callback callback) {
            this.this$0 = request;
            this.a = callback;
        }

        /** Runs a callback step; the name says which one in errors. */
        public void b(Runnable task, String name) {
            try {
                task.run();
            } catch (RuntimeException e) {
                i_2.a(this$0, name, e);
            }
        }

        /** The request has ended: nothing more reaches the callback. */
        public void d() {
        }
    }
}
