package com.ironsource;

import java.util.ArrayList;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

/**
 * Kind 1: run when the result summary of the compressing screen has shrunk; the per-video result
 * list below it is filled.
 */
public final class gj_2 implements Runnable {
    public final int kind;
    public final Object target;

    public gj_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        VideoCompressingActivity activity = (VideoCompressingActivity) target;
        if (activity.isFinishing()) {
            return;
        }
        activity.resultAdapter.submitList(new ArrayList<>(activity.videoInfos));
        activity.resultAdapter.notifyDataSetChanged();
    }
}
