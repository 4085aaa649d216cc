package app.notify.model;

/**
 * One row of the permission manager's special access list: its icon, title and type (0 display
 * on top, 1 do not disturb, 2 change system settings, 3 notification access, 4 battery
 * optimization, 5 usage data access), which decides the settings screen a click opens.
 */
public class SpecialAccessItem {
    public final int type;
    public final int iconResId;
    public final String title;

    public SpecialAccessItem(int type, int iconResId, String title) {
        this.type = type;
        this.iconResId = iconResId;
        this.title = title;
    }
}
