package androidx.lifecycle;

/**
 * Hears the app go to the foreground (i, when the process lifecycle starts) and to the background
 * (k, when it stops). Registered through d0_2.
 */
public interface e_2 extends DefaultLifecycleObserver {
    void i(s_2 owner);

    void k(s_2 owner);

    @Override
    default void onStart(LifecycleOwner owner) {
        i(s_2.of(owner));
    }

    @Override
    default void onStop(LifecycleOwner owner) {
        k(s_2.of(owner));
    }
}
