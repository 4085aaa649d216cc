/*
 * View contract for a screen that shows compression progress and a video list, and supplies a
 * context.
 */
package videocompress.ui.view;

import android.content.Context;

import java.util.List;

import mvpview.BaseView;

import ora.lib.videocompress.model.VideoInfo;

public interface VideoCompressingView extends BaseView {
    Context getContext();
    void showProgress();
    void showVideos(List<VideoInfo> list);
}
