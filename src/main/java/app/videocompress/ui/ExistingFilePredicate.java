/*
 * Predicate over VideoInfo objects that holds when a file exists at the path stored in the info's
 * data field.
 */
package app.videocompress.ui;

import java.io.File;

import app.core.ThLogger;
import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;

public final class ExistingFilePredicate implements java.util.function.Predicate {

    @Override
    public final boolean test(final Object obj) {
        final VideoInfo info = (VideoInfo) obj;
        final ThLogger log = VideoCompressPreviewActivity.LOG;
        // A null data path makes the File constructor throw NullPointerException instead of
        // returning false.
        return new File(info.data).exists();
    }
}
