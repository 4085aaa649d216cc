// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package lh;

import java.util.Set;

/** Extras of initialization: a timeout and the classes to skip. */
public class a_2 {
    public final long timeoutMillis;
    public final Set<String> excluded;

    public a_2(long timeoutMillis, Set<String> excluded) {
        this.timeoutMillis = timeoutMillis;
        this.excluded = excluded;
    }
}
