/*
 * Moves the compressing activity on to the video after the given index, or to the result page when
 * no video is left.
 */
package app.videocompress.ui;

import java.util.ArrayList;

import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class PlayNextVideoRunnable implements Runnable {

    public final VideoCompressingActivity activity;
    public final int index;

    public PlayNextVideoRunnable(VideoCompressingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        final VideoCompressingActivity activity = this.activity;
        final ArrayList videoInfoList = activity.videoInfos;
        // Once the activity is finishing, neither the next item nor the result page is shown.
        if (activity.isFinishing()) {
            return;
        }
        final int i = this.index + 1;
        // With index 2 and three videos, i becomes 3, which equals the size, so the result page is
        // shown instead of reading past the end of the list.
        if (i >= videoInfoList.size()) {
            activity.showResultPage();
            return;
        }
        activity.presenterDelegate.getPresenter().showVideoItem((VideoInfo) videoInfoList.get(i), activity.compressLevel);
    }
}
