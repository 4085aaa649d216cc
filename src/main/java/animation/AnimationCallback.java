package animation;

/**
 * Listener of an ad view host (T): told when its ad loads, starts, changes state, reports progress,
 * ends or fails. Every event is optional; the host calls only the ones that happen.
 */
public interface AnimationCallback<T> {

    default void onAdLoaded(T host) {
    }

    default void onAnimationStart(T host) {
    }

    /** The host's layout moved to newState. */
    default void onAnimationEnd(T host, Object newState) {
    }

    default void onAnimationFailed(T host, Object error) {
    }

    default void onAnimationError(T host, Object error) {
    }

    default void onHostUpdate(T host) {
    }

    default void onProgress(T host, Object progress) {
    }

    default void onStateChanged(T host, Object target, Object state) {
    }

    default void onFrame(T host, Object frame) {
    }

    /** A generic event of the host that has no more specific method. */
    default void handle(T host) {
    }
}
