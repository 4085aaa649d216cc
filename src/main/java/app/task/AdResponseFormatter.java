/*
 * Supplies the string "receive - <response>"; the cast throws ClassCastException unless the stored
 * response is an AdResponse or null.
 */
package app.task;

import io.bidmachine.AdResponse;

import callback.Callback;

public final class AdResponseFormatter implements Callback {
    public final Object response;

    public AdResponseFormatter(Object response) {
        this.response = response;
    }

    @Override
    public Object get() {
        return String.format("receive - %s", (AdResponse) this.response);
    }
}
