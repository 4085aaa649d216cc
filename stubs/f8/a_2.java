// Stand-in for the settable future base class of a concurrency library (shrunk name): a holds the result, or a b_2 once cancelled.
package f8;

public class a_2 {
    /** The result; a b_2 when the future was cancelled. */
    public volatile Object a;

    /** The value that marks a cancelled future. */
    public static final class b_2 {
    }
}
