package qd0;

import org.chromium.net.impl.i_2;

/** The redirect step of a request: tells its callback where the request is sent next. */
public final class n3_2 implements Runnable {
    public final i_2.b_2 callback;
    public final w3_2 redirectInfo;
    public final String newLocation;

    public n3_2(i_2.b_2 callback, w3_2 redirectInfo, String newLocation) {
        this.callback = callback;
        this.redirectInfo = redirectInfo;
        this.newLocation = newLocation;
    }

    @Override
    public void run() {
        try {
            callback.a.onRedirectReceived(callback.this$0, redirectInfo, newLocation);
        } catch (Exception e) {
            i_2.a(callback.this$0, "onRedirectReceived", e);
        }
    }
}
