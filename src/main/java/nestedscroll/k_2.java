package nestedscroll;

/**
 * The game booster's callback for clearing a game's "new" flag; the task only logs its result, so
 * it carries nothing.
 */
public final class k_2 extends AppLifecycleObserver {
}
