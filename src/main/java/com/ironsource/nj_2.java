package com.ironsource;

import java.util.ArrayList;
import java.util.Locale;

import app.videocompress.ui.PlayNextVideoRunnable;
import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressingActivity;
import video.compress.data.CompressInfo;

/**
 * Kind 1: one video of the compressing screen has finished (done or failed). Keeps its result,
 * fills its slot, counts it in "done/total", refreshes the result list and starts the next video
 * (or shows the result page after the last one).
 */
public final class nj_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public nj_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        VideoCompressingActivity activity = (VideoCompressingActivity) target;
        CompressInfo result = (CompressInfo) value;
        if (activity.isFinishing()) {
            return;
        }
        VideoInfo videoInfo = result.videoInfo;
        activity.resultMap.put(videoInfo.data, result);
        int index = activity.videoInfos.indexOf(videoInfo);
        activity.updateVideoItem(videoInfo, 100);
        activity.countText.setText(String.format(Locale.getDefault(), "%d/%d", index + 1, activity.videoInfos.size()));
        activity.resultAdapter.submitList(new ArrayList<>(activity.videoInfos));
        if (index >= 0) {
            activity.resultAdapter.notifyItemChanged(index);
        }
        new PlayNextVideoRunnable(activity, index).run();
    }
}
