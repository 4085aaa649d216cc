package rs;

/**
 * An event passed to ms.o_2.a_2 callbacks (R8-merged name); its callers only check its type.
 */
public class b_2 {

    /** Called with a media load event; the base listener ignores it. */
    public void a(js.h0_2 event) {
    }

    /** The source of such events. */
    public interface a_2 {
    }
}
