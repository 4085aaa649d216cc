package permissions.model;

/**
 * One app in the permission manager's lists: its package and name, how many sensitive permissions
 * it holds (sensitiveCount) and how sensitive they are (sensitiveLevel, 0 for none).
 */
public class PermissionItem {
    public final String packageName;
    public final String appName;
    public final int sensitiveCount;
    public final int sensitiveLevel;

    public PermissionItem(String packageName, String appName, int sensitiveCount, int sensitiveLevel) {
        this.packageName = packageName;
        this.appName = appName;
        this.sensitiveCount = sensitiveCount;
        this.sensitiveLevel = sensitiveLevel;
    }
}
