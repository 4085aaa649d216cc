// Stand-in for Firebase Performance's transport manager: traces are not sent anywhere.
package tl;

/** Performance transport of the SDK; traces go nowhere. */
public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }
}
