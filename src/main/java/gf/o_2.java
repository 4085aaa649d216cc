package gf;

/**
 * A playback error (R8-merged name): its type (2 = unexpected), the cause and an error code
 * (1003 = time-out).
 */
public class o_2 extends Exception {
    public final int type;
    public final int errorCode;

    public o_2(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
