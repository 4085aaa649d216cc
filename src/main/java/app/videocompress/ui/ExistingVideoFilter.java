/*
 * Predicate that keeps only videos whose file at VideoInfo.data still exists, and drops any
 * missing video from the activity's selectedVideos as a side effect.
 */
package app.videocompress.ui;

import java.io.File;
import java.util.function.Predicate;

import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;

public final class ExistingVideoFilter implements Predicate {
    public final VideoCompressMainActivity activity;

    public ExistingVideoFilter(VideoCompressMainActivity activity) {
        this.activity = activity;
    }

    public final boolean test(Object obj) {
        int i = VideoCompressMainActivity.defaultValue;
        if (new File(((VideoInfo)obj).data).exists()) {
            return true;
        }
        // Removing the video here means the selection no longer holds a video whose file is gone,
        // even though the caller only asked for a filter result.
        this.activity.selectedVideos.remove(obj);
        return false;
    }
}
