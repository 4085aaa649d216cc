/*
 * Switches the video list order between size and date on each tap and sorts a copy of the
 * adapter's current list with the new comparator.
 */
package app.videocompress.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;

public final class SortVideosClickListener implements View.OnClickListener {
    public final VideoCompressMainActivity activity;

    public SortVideosClickListener(VideoCompressMainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        int i = VideoCompressMainActivity.defaultValue;
        // Sorting works on a copy, so the adapter's own list object is left untouched.
        List videoList = new ArrayList(this.activity.videoAdapter.getCurrentList());
        Comparator sortComparator = (Comparator) this.activity.sortComparator;
        VideoCompressMainActivity videoCompressMainActivity = this.activity;
        // The check compares references: only the exact sizeComparator instance switches to date,
        // and date, null or any other value switches to size.
        if (sortComparator == videoCompressMainActivity.sizeComparator) {
            sortComparator = videoCompressMainActivity.dateComparator;
        } else {
            sortComparator = videoCompressMainActivity.sizeComparator;
        }
        videoCompressMainActivity.sortVideos(videoList, sortComparator);
    }
}
