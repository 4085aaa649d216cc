package ad.layout;

/**
 * A state that an ad's layout moves to; the animation host hands it to its callback's
 * onAnimationEnd when the move is done.
 */
public interface AdLayoutState {
}
