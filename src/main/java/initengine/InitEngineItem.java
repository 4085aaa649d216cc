package initengine;

/**
 * One row of the init-engine screen: an icon, a title and the value found for it. A row shows a
 * spinning "loading" icon while processing is true and its value once it is cleared.
 */
public final class InitEngineItem {
    public final int iconRes;
    public final String title;
    public String info;
    public boolean processing = true;

    public InitEngineItem(int iconRes, String title, String info) {
        this.iconRes = iconRes;
        this.title = title;
        this.info = info;
    }
}
