/*
 * Turns an auction request's outcome into a single notification to a weakly held listener. b_2
 * receives success, failure or cancellation. Failure still delivers a cached response matching the
 * same parameters when one exists. Success hands the response to a0_2.a with a y0_2 that finishes
 * the job.
 */
package io.bidmachine;

import com.ralrero.protobuf.openrtb.Response;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class x0_2 {
    public b_2 c;
    public final ex.l a = new ex.l("AdResponseLoader");
    public final String b;

    public interface a_2 {
        void a();

        void a(ex.a_2 error);

        void b(AdResponse adResponse);
    }

    public static final class b_2 implements rr.b_2.a_2, rr.b_2.b_3 {
        public final String a;
        public final String b;
        public final AdRequestParameters c;
        public final NetworkAdUnitManager d;
        /**
         * Weak, so this callback does not keep the listener alive.
         */
        public final WeakReference e;
        /**
         * Set once the listener has been handed out, so a second notification is impossible.
         */
        public final AtomicBoolean f;
        /**
         * Set when the callback is finished; from then on c() returns null.
         */
        public final AtomicBoolean g;

        public b_2(String trackingKey, String adUrl, AdRequestParameters adRequestParameters, NetworkAdUnitManager networkAdUnitManager, AdRequest.d listener) {
            this.a = trackingKey;
            this.b = adUrl;
            this.c = adRequestParameters;
            this.d = networkAdUnitManager;
            this.e = new WeakReference<>(listener);
            this.f = new AtomicBoolean(false);
            this.g = new AtomicBoolean(false);
        }

        /**
         * Every terminal path calls this last, after any notification.
         */
        public final void b() {
            this.g.set(true);
            this.e.clear();
        }

        // Hands out the listener at most once, and only while it is still alive.
        public final a_2 c() {
            if (this.g.get() || this.e.get() == null || !this.f.compareAndSet(false, true)) {
                return null;
            }
            return (a_2) this.e.get();
        }

        @Override
        public final void a(Object obj) {
            ex.a_2 error = (ex.a_2) obj;
            k2_2.a().b(this.a);
            NetworkAdUnitManager adUnitManager = this.d;
            adUnitManager.notifyNetworkAuctionResult(null);
            adUnitManager.notifyNetworkClearAuction();
            // A cached response matching these request parameters is delivered in place of the
            // error.
            AdResponse cached = b1_2.a().e(this.c);
            if (cached != null) {
                a_2 listener = c();
                if (listener != null) {
                    listener.b(cached);
                } else {
                    // With no listener to take it, the cached response is returned to Idle.
                    cached.setStatus(c1_2.Idle);
                }
                b();
                return;
            }
            a_2 listener = c();
            if (listener != null) {
                listener.a(error);
            }
            b();
        }

        @Override
        public final void onSuccess(Object obj) {
            Response response = (Response) obj;
            k2_2.a().b(this.a);
            // Records the ad URL that succeeded before processing the response.
            UrlProvider.setAuctionUrlFromSuccessRequest(this.b);
            y0_2 resultHandler = new y0_2(this);
            a0_2.a(this.c, this.d, response, resultHandler);
        }

        @Override
        public final void onCanceled() {
            k2_2.a().b(this.a);
            this.d.notifyNetworkClearAuction();
            a_2 listener = c();
            if (listener != null) {
                listener.a();
            }
            b();
        }
    }

    public x0_2(String str) {
        this.b = str;
    }
}
