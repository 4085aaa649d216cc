/*
 * View contract for a video list screen that shows loading and then a list, and supplies a
 * context.
 */
package videocompress.ui.view;

import android.content.Context;

import java.util.List;

import mvpview.BaseView;

import ora.lib.videocompress.model.VideoInfo;

public interface VideoCompressView extends BaseView {
    Context getContext();
    void showVideoList(List<VideoInfo> list);
    void showLoading();
}
