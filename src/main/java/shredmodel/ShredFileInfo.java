package shredmodel;

import android.net.Uri;

import java.io.File;

/**
 * A file picked for shredding: the file itself where it has a path, else its content Uri, with
 * the name, size and type that the lists show.
 */
public class ShredFileInfo {
    public File file;
    public Uri uri;
    public String name;
    public String path;
    public long size;
    /** File type code of the list (12 is video). */
    public int type;

    public ShredFileInfo() {
    }

    public ShredFileInfo(File file) {
        this.file = file;
        this.name = file.getName();
        this.path = file.getAbsolutePath();
        this.size = file.length();
    }

    public ShredFileInfo(Uri uri, String name, long size) {
        this.uri = uri;
        this.name = name;
        this.size = size;
    }
}
