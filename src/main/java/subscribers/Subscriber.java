package subscribers;

/**
 * A listener of a listener group that an action is run on; the actions that only check the
 * listener's type need nothing more from it.
 */
public interface Subscriber {
}
