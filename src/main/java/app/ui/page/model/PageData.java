package app.ui.page.model;

/** The data of one loaded page: its address, title and whether the load succeeded. */
public final class PageData {
    public final String url;
    public final String title;
    public final boolean success;

    public PageData(String url, String title, boolean success) {
        this.url = url;
        this.title = title;
        this.success = success;
    }
}
