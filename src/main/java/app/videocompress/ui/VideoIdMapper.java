/*
 * Maps a VideoInfo to its id; VideoListClickListener uses it to send the selected videos by id.
 */
package app.videocompress.ui;

import java.util.function.Function;

import ora.lib.videocompress.model.VideoInfo;

public final class VideoIdMapper implements Function {
    public final Object apply(Object obj) {
        return ((VideoInfo)obj).id;
    }
}
