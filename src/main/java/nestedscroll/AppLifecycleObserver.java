package nestedscroll;

/**
 * A plain observer object that screens and trackers hold as their listener / callback. It has no
 * members of its own: the holders only check it for null or keep it.
 */
public class AppLifecycleObserver {
    public AppLifecycleObserver() {
    }
}
