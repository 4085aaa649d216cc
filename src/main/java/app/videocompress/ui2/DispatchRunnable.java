/*
 * Runs one of two deferred calls chosen by kind. Kind 0 passes a List payload to a
 * VideoCompressMainView's showVideos. Any other kind forwards an Exception payload to the error
 * listener reached through a ListenerHolder target.
 */
package app.videocompress.ui2;

import java.text.SimpleDateFormat;
import java.util.List;

import ora.lib.videocompress.ui.presenter.VideoCompressingPresenter;

import platform.AdConstants;

import ads.AdPresenter;

import listeners.ListenerHolder;

import videocompress.ui.view.VideoCompressMainView;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        // target and payload are cast according to kind, so a mismatched pair fails with a
        // ClassCastException when the runnable runs.
        switch (kind) {
            case 0: {
                SimpleDateFormat simpleDateFormat = VideoCompressingPresenter.DATE_FORMAT;
                ((VideoCompressMainView)target).showVideos((List)payload);
                return;
            }

            default: {
                ListenerHolder lambdaTarget = (ListenerHolder) target;
                Exception e = (Exception) payload;
                AdPresenter.AdPresenterListener listener = lambdaTarget.listener;
                int anInt = AdConstants.LEVEL;
                listener.adPresenter.eventListener.onError(e);
            }
        }
    }
}
