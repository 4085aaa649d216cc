// Stand-in for the Firebase data transport (CCT backend) internals: the app sends no telemetry; only what the merged callers name.
package encoding;

/** A value could not be encoded. */
public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
