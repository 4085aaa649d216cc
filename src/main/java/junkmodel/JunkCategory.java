package junkmodel;

import java.util.ArrayList;
import java.util.List;

import ora.lib.whatsappcleaner.model.FileInfo;

/**
 * The files of one WhatsApp category that a scan found and their total size. type: 1 video,
 * 2 image, 3 voice note, 4 audio, 5 document, 6 junk. files and items are the same list.
 */
public class JunkCategory {
    public final int type;
    /** The category's id, the same number as its type. */
    public final int id;
    public final long totalSize;
    public final ArrayList files;
    public final ArrayList<FileInfo> items;

    @SuppressWarnings("unchecked")
    public JunkCategory(int type, long totalSize, List files) {
        this.type = type;
        this.id = type;
        this.totalSize = totalSize;
        this.items = files instanceof ArrayList ? (ArrayList<FileInfo>) files : new ArrayList<FileInfo>(files);
        this.files = this.items;
    }
}
