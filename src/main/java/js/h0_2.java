package js;

/**
 * A media load event (R8-merged name): the data type of the load is field a; it is handed to
 * rs.b_2 listeners through io.bidmachine.z0_2.
 */
public final class h0_2 {
    public final int a;

    public h0_2(int dataType) {
        this.a = dataType;
    }
}
