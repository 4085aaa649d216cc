// Stand-in for the coroutine bootstrap that the Google Mobile Ads SDK runs its start-up blocks on.
package k00;

/** Starts blocks: c() launches one on the scope's executor, e() runs one and waits for it. */
public final class h_2 {
    private h_2() {
    }

    public static void c(Object scope, Object context, Object start, Runnable block, int flags) {
        if (scope instanceof p1_2) {
            ((p1_2) scope).dispatcher.executor.execute(block);
        } else {
            block.run();
        }
    }

    public static void e(Runnable block) {
        block.run();
    }
}
