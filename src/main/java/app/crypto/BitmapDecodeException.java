/*
 * Decoding failure raised for bitmap data; its three constructors pass a message, a cause, or both
 * up to DecodingException.
 */
package app.crypto;

import decoder.DecodingException;

public final class BitmapDecodeException extends DecodingException {
    public BitmapDecodeException(String message) {
        super(message);
    }

    public BitmapDecodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public BitmapDecodeException(Throwable cause) {
        super(cause);
    }

}
