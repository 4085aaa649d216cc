// Stand-in for the IronSource SDK's app lifecycle tracker: it tracks no app state, so its delayed
// "app went to background / came back" steps do nothing.
package com.ironsource.lifecycle;

public final class b_2 {
    public static void a(b_2 tracker) {
    }

    public static void d(b_2 tracker) {
    }
}
