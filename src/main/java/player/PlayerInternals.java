package player;

/** The player's internal playback thread side, which posts messages to their targets. */
public class PlayerInternals {
}
