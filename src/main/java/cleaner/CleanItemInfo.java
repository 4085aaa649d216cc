package cleaner;

/**
 * Holder that a sample source fills with the format of the next sample when it reads one (the
 * media player's format holder). format stays null until a source sets it.
 */
public final class CleanItemInfo {
    public Object format;

    public CleanItemInfo() {
    }
}
