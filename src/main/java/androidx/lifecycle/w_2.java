package androidx.lifecycle;

/** The process lifecycle, as d0_2: w_2.i.f.a(observer) registers an app foreground/background observer. */
public final class w_2 {
    public static final d0_2 i = d0_2.i;

    private w_2() {
    }
}
