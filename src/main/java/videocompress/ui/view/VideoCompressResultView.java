/*
 * View contract for the compression result screen: list display and refresh, one item, an empty
 * state and finishing.
 */
package videocompress.ui.view;

import java.util.ArrayList;

import ora.lib.videocompress.model.VideoInfo;

import mvp.AppView;

public interface VideoCompressResultView extends AppView {
    void finishCompress();

    void showVideoItem(VideoInfo videoInfo, int i);

    void showEmptyView();

    void showVideos(ArrayList arrayList);

    void updateVideos(ArrayList arrayList, boolean z);
}
