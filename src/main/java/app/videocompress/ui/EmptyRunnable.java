/*
 * Runnable whose run only reads VideoCompressingActivity.INITIAL_STATE into a local and has no
 * other effect.
 */
package app.videocompress.ui;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class EmptyRunnable implements Runnable {

    @Override
    public final void run() {
        final int initialState = VideoCompressingActivity.INITIAL_STATE;
    }
}
