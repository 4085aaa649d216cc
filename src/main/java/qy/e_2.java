package qy;

/** A bounded queue of a flow overflowed. */
public final class e_2 extends RuntimeException {
    public e_2(String message) {
        super(message);
    }
}
