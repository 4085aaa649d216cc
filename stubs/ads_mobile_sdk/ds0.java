// Stand-in for the Google Mobile Ads SDK internals (shrunk name): a full-screen ad being shown (t: why it closed, l_2: its activity), and callback helpers that each hand the value to the function.
package ads_mobile_sdk;

import kotlin.jvm.functions.Function1;

public final class ds0 {
    /** Why this full-screen ad was closed. */
    public nu_2 t = nu_2.UNKNOWN;
    /** The activity that shows this full-screen ad. */
    public android.app.Activity l_2;

    private ds0() {
    }

    private static void call(Function1 function, Object value) {
        if (function != null) {
            function.invoke(value);
        }
    }

    public static void a(Function1 function, Object value) {
        call(function, value);
    }

    public static void b(Function1 function, Object value) {
        call(function, value);
    }

    public static void c(Function1 function, Object value) {
        call(function, value);
    }

    public static void d(Function1 function, Object value) {
        call(function, value);
    }

    public static void e(Function1 function, Object value) {
        call(function, value);
    }

    public static void f(Function1 function, Object value) {
        call(function, value);
    }

    public static void h(Function1 function, Object value) {
        call(function, value);
    }
}
