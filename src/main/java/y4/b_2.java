package y4;

/**
 * The media player's analytics listener (shrunk name): the player's listener set hands it each
 * playback event; the app's events only check that the listener is one.
 */
public interface b_2 {
}
