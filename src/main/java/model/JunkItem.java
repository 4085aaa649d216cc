package model;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One entry of the junk cleaner: a kind of junk (type 0 app cache, 1 ad files, 2 obsolete APKs,
 * 3 residual files, 4 other removable junk such as logs and temporary files), a path and the
 * files that belong to it. The size grows while the scan finds files, so it is an AtomicLong.
 * Junk rules (see junkscan.JunkScanListener) are items whose path is relative to the external
 * storage root.
 */
public class JunkItem {
    public final int type;
    public String path;
    public String title;
    public String packageName;
    public final AtomicLong size = new AtomicLong();
    /** Absolute paths of the files and folders that cleaning this item deletes. */
    public final ArrayList<String> paths = new ArrayList<>();

    public JunkItem(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public JunkItem(int type, String path, String title, String packageName) {
        this(type, path);
        this.title = title;
        this.packageName = packageName;
    }

    public String getTitle() {
        return title != null ? title : path;
    }

    @Override
    public String toString() {
        return "JunkItem{type=" + type + ", path=" + path + ", size=" + size.get() + "}";
    }
}
