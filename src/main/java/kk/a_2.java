package kk;

/** How a worker thread runs: its priority (c) and, when set, its StrictMode policy (d). */
public final class a_2 {
    public final int c;
    public final android.os.StrictMode.ThreadPolicy d;

    public a_2(int priority, android.os.StrictMode.ThreadPolicy policy) {
        this.c = priority;
        this.d = policy;
    }
}
