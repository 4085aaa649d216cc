/*
 * Prepares a progress slot when a video starts compressing. It finds the video's position in the
 * activity's list, picks a slot from that position, loads the thumbnail into it and resets its
 * progress to zero.
 */
package com.applovin.impl.mediation.ads;

import com.bumptech.glide.c_2;

import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoCompressingActivity;
import ora.lib.videocompress.ui.view.VideoCompressProgressView;

/**
 * Kind 2: a video of the compressing screen has started; its slot (slots are shared in turn)
 * shows the video's thumbnail at 0%.
 */
public final class h_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public h_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        VideoCompressingActivity activity = (VideoCompressingActivity) target;
        VideoInfo videoInfo = (VideoInfo) value;
        // A finishing activity, an empty slot list or a null video stops here; the empty check
        // also guards the modulo below.
        if (activity.isFinishing() || activity.progressViews.isEmpty() || videoInfo == null) {
            return;
        }
        // indexOf compares with equals, and a video not in the list gives -1.
        int index = activity.videoInfos.indexOf(videoInfo);
        if (index < 0) {
            return;
        }
        // Slots are reused in turn: with 3 slots, the video at index 4 uses slot 4 % 3 = 1.
        VideoCompressProgressView slot = activity.progressViews.get(index % activity.progressViews.size());
        c_2.d(activity).q(videoInfo.data).c().N(slot.thumbView);
        // The frame's progress field is cleared directly as well as through setProgress(0).
        slot.frameView.progress = 0f;
        slot.setProgress(0);
    }
}
