package ads_mobile_sdk;

/** Thrown when an ad message (gmsg) handler fails. */
public class it0 extends Exception {
    public it0(Throwable cause) {
        super(cause);
    }

    public it0(String message) {
        super(message);
    }
}
