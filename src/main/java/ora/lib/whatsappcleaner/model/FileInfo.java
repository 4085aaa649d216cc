package ora.lib.whatsappcleaner.model;

import java.io.File;

/**
 * One file that the WhatsApp cleaner found. type is its category: 1 video, 2 image, 3 voice note,
 * 4 audio, 5 document, 6 junk. Two infos are equal when they name the same path, so selections
 * kept in sets survive a rescan. The natural order is newest first.
 */
public final class FileInfo implements Comparable<FileInfo> {
    public final String path;
    public final String name;
    /** The name as the lists show it. */
    public final String title;
    public final long size;
    public final long lastModified;
    /** Same as lastModified. */
    public final long time;
    public final int type;
    public final File file;

    public FileInfo(String path, String name, long size, long lastModified, int type) {
        this.path = path;
        this.name = name;
        this.title = name;
        this.size = size;
        this.lastModified = lastModified;
        this.time = lastModified;
        this.type = type;
        this.file = new File(path);
    }

    @Override
    public int compareTo(FileInfo other) {
        int byTime = Long.compare(other.lastModified, lastModified);
        return byTime != 0 ? byTime : path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FileInfo && path.equals(((FileInfo) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "FileInfo{path='" + path + "', size=" + size + ", type=" + type + "}";
    }
}
