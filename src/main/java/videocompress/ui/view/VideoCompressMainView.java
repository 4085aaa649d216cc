/*
 * View contract for the main video compression screen. Its implementer shows start, empty,
 * compressing and confirm states, takes the video list and single-item updates, and shows
 * progress.
 */
package videocompress.ui.view;

import android.content.Context;

import video.compress.data.CompressInfo;

import java.util.List;

import mvpview.BaseView;

import ora.lib.videocompress.model.VideoInfo;

public interface VideoCompressMainView extends BaseView {
    void showCompressing();
    void showStart();
    void showEmpty();
    void showVideoDetail(VideoInfo videoInfo);
    void showCompressConfirm(CompressInfo compressInfo);
    Context getContext();
    void showVideos(List<VideoInfo> list);
    void updateVideoItem(VideoInfo videoInfo, int i);
    void updateProgress(int i, boolean z);
}
