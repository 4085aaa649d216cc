package browsermodel;

/** A site shortcut on the browser's home page: its address, name and icon. */
public final class BrowserShortcutItem {
    public final String url;
    public final String title;
    public final int iconRes;

    public BrowserShortcutItem(String url, String title, int iconRes) {
        this.url = url;
        this.title = title;
        this.iconRes = iconRes;
    }
}
