package ads_mobile_sdk;

import android.app.Activity;

import functions.UnaryFunction;

import kotlin.jvm.functions.Function1;

/**
 * A full-screen ad being shown: t is why it was closed, l_2 the activity that shows it. Also
 * holds the static forwarders that the app's Consumer adapters pass each value through.
 */
public class ds0 {
    public nu_2 t = nu_2.UNKNOWN;
    public Activity l_2;

    public static void a(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void b(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void c(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void d(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void e(UnaryFunction function, Object value) {
        function.invoke(value);
    }

    public static void f(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void h(Function1 function, Object value) {
        function.invoke(value);
    }
}
