/*
 * Function that takes a VideoInfo and returns its id field; input of any other type fails the
 * cast.
 */
package app.videocompress.ui;

import app.core.ThLogger;
import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;

public final class VideoIdFunction implements java.util.function.Function {

    @Override
    public final Object apply(final Object obj) {
        final VideoInfo info = (VideoInfo) obj;
        final ThLogger log = VideoCompressPreviewActivity.LOG;
        return info.id;
    }
}
