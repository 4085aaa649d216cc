// Stand-in for a work runner of a background-work library (shrunk name): q is the future it reports its result through.
package v7;

import f8.a_2;

public class f0_2 {
    public final a_2 q = new a_2();
}
