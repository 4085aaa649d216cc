package app.videocompress.ui;

import java.util.Comparator;

import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;

/**
 * Newest first: the negated compare puts a larger dateAdded ahead of a smaller one.
 */
public final class VideoDateComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        int i = VideoCompressMainActivity.defaultValue;
        return -Long.compare(((VideoInfo)obj).dateAdded, ((VideoInfo)obj2).dateAdded);
    }
}
