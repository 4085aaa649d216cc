/*
 * Orders VideoInfo items by dateAdded with the newest first. Negating Long.compare turns the
 * ascending order into descending, so 300 sorts before 100.
 */
package app.videocompress.ui;

import java.util.Comparator;

import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;

public final class VideoDateComparator implements Comparator {
    public final int compare(Object first, Object second) {
        int i = VideoCompressMainActivity.defaultValue;
        return -Long.compare(((VideoInfo)first).dateAdded, ((VideoInfo)second).dateAdded);
    }
}
