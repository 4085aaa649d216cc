package streamio;

import org.chromium.net.impl.i_2;

/**
 * The "read" step of a url request: reads the next part of the response body into the target.
 * The request has no body to give (the app makes no Cronet request), so the read finds the end of
 * the body at once and the request reports that it succeeded.
 */
public final class ReadTask implements Runnable {
    public final i_2 request;
    public final ReadTarget target;

    public ReadTask(i_2 request, ReadTarget target) {
        this.request = request;
        this.target = target;
    }

    @Override
    public void run() {
        final i_2.b_2 callbacks = request.a;
        callbacks.b(() -> callbacks.a.onSucceeded(request, null), "onSucceeded");
        callbacks.d();
    }
}
