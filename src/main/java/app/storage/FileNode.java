package app.storage;

import java.io.File;

/** A file or folder of the storage being scanned, with its children when it is a folder. */
public final class FileNode {
    public final File file;

    public FileNode(File file) {
        this.file = file;
    }

    public File getPath() {
        return file;
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    /** The entries of the folder; none for a file or an unreadable folder. */
    public FileNode[] getChildren() {
        File[] files = file.listFiles();
        if (files == null) {
            return new FileNode[0];
        }
        FileNode[] children = new FileNode[files.length];
        for (int i = 0; i < files.length; i++) {
            children[i] = new FileNode(files[i]);
        }
        return children;
    }
}
