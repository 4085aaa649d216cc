/*
 * Turns an expiry signal into a load failure. When the handler reports expiry, the callback
 * receives a TIMEOUT error with code -1 and a creative-timeout message.
 */
package app.cylalix;

import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.ExpirationHandler;

import errors.LoadError;

public final class TimeoutExpirationListener implements ExpirationHandler.Listener {

    public final AdResponseAdProcessCallback callback;

    public TimeoutExpirationListener(AdResponseAdProcessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onExpired() {
        LoadError error = new LoadError(LoadError.TIMEOUT, -1, "Creative loading timeout reached");
        callback.processLoadFail(error);
    }
}
