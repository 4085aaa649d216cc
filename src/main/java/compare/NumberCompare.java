package compare;

/** Orders plain numbers: negative, zero or positive as a is below, equal to or above b. */
public final class NumberCompare {
    private NumberCompare() {
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }
}
