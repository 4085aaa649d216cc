package gf;

/** The player's time-out error (R8-merged name): an operation such as a release took too long. */
public final class x0_2 extends RuntimeException {
    public x0_2(String message) {
        super(message);
    }
}
