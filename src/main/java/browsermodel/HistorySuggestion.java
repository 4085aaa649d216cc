package browsermodel;

/** A visited page offered while an address is typed: its history row id, address and title. */
public final class HistorySuggestion {
    public final long id;
    public final String url;
    public final String title;

    public HistorySuggestion(long id, String url, String title) {
        this.id = id;
        this.url = url;
        this.title = title;
    }
}
