// Stand-in for InMobi's internal view click helper (shrunk name): each entry hands the clicked view to the callback.
package com.inmobi.media;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class Ug {
    private Ug() {
    }

    private static void click(Function1 callback, View view) {
        if (callback != null) {
            callback.invoke(view);
        }
    }

    public static void a(Function1 callback, View view) {
        click(callback, view);
    }

    public static void b(Function1 callback, View view) {
        click(callback, view);
    }

    public static void c(Function1 callback, View view) {
        click(callback, view);
    }

    public static void d(Function1 callback, View view) {
        click(callback, view);
    }

    public static void e(Function1 callback, View view) {
        click(callback, view);
    }

    public static void f(Function1 callback, View view) {
        click(callback, view);
    }

    public static void g(Function1 callback, View view) {
        click(callback, view);
    }

    public static void h(Function1 callback, View view) {
        click(callback, view);
    }
}
