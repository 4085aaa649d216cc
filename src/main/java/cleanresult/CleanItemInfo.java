package cleanresult;

/**
 * The result of a finished task as its result page shows it: a title (the feature's name) and a
 * message (what was done, e.g. "120 MB of junk removed"). {@link #first} and {@link #second} name
 * the same two values.
 */
public final class CleanItemInfo {
    public final String title;
    public final String message;
    public final String first;
    public final String second;

    public CleanItemInfo(String title, String message) {
        this.title = title;
        this.message = message;
        this.first = title;
        this.second = message;
    }
}
