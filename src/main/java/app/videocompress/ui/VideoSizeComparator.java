/*
 * Orders VideoInfo items by size with the largest first. Negating Long.compare turns the ascending
 * order into descending, so a 50 MB file sorts before a 10 MB one.
 */
package app.videocompress.ui;

import java.util.Comparator;

import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;

public final class VideoSizeComparator implements Comparator {
    public final int compare(Object first, Object second) {
        int i = VideoCompressMainActivity.defaultValue;
        return -Long.compare(((VideoInfo)first).size, ((VideoInfo)second).size);
    }
}
