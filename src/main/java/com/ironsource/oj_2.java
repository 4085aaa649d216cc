package com.ironsource;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

/**
 * Kind 1: the compress service went away while a video was being compressed; the job is lost, so
 * the compressing screen moves on to its result page (videos not done show as not compressed).
 */
public final class oj_2 implements Runnable {
    public final Object target;
    public final int kind;

    public oj_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        VideoCompressingActivity activity = (VideoCompressingActivity) target;
        if (activity.isFinishing()) {
            return;
        }
        activity.showResultPage();
    }
}
