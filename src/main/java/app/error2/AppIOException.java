/*
 * Final IOException subtype, constructible with or without a message.
 */
package app.error2;

import java.io.IOException;

public final class AppIOException extends IOException {
    public AppIOException() {
    }

    public AppIOException(String message) {
        super(message);
    }
}
