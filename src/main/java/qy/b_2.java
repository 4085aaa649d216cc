package qy;

/** A source emitted more items than its consumer asked for. */
public final class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
