package ad.dispatch;

import app.videocompress.ui.DialogActionClickListener;
import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

/**
 * Kind 1: leaving the compressing screen while it works asks first whether to stop compressing,
 * the same question as the screen's stop link.
 */
public final class ExitActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ExitActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        new DialogActionClickListener((VideoCompressingActivity) target, 0).onClick(null);
    }
}
