// Stand-in for the coroutine bootstrap that the Google Mobile Ads SDK runs its start-up blocks on.
package k00;

/** Scope factory. */
public final class n0_2 {
    private n0_2() {
    }

    /** A scope whose blocks run on the element's dispatcher. */
    public static p1_2 a(p1_2 element) {
        return element;
    }
}
