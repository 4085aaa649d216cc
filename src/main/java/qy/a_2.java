package qy;

/** Several errors of one flow reported together. */
public final class a_2 extends RuntimeException {
    public a_2(String message) {
        super(message);
    }
}
