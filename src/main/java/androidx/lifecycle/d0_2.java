package androidx.lifecycle;

/**
 * The lifecycle of the whole app process: i is the one instance, and f.a(observer) registers an
 * observer that hears the app go to the foreground and to the background.
 */
public final class d0_2 {
    public static final d0_2 i = new d0_2();
    public final Registry f = new Registry();

    private d0_2() {
    }

    public static final class Registry {
        /** Adds the observer to the process lifecycle (call on the main thread). */
        public void a(LifecycleObserver observer) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        }
    }
}
