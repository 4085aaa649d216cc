package ug;

/** A class whose loading the callers force before they go on (its one constant is read and dropped). */
public final class f0_2 {
    public static final int a = 0;

    private f0_2() {
    }
}
