/*
 * Runs one of three deferred actions chosen by kind, casting target and argument to the types that
 * branch expects. Kind 0 reports an animation failure to the host's callback. Kind 1 stops a
 * preview executor and shows the first preview. Every other kind tells each listener in the shared
 * registry that an interstitial ad load started.
 */
package ad.dispatch;

import ad.appopen.AdsEventListener;
import ad.appopen.Registry;
import ad.layout.ErrorMessage;
import adtype.AdType;
import animation.AnimationCallback;
import app.admob.InterstitialAdProvider;
import app.core.ThLogger;
import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class AdActionRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    /**
     * Selects the branch in run; the caller must pair it with matching target and argument types,
     * or the casts throw ClassCastException.
     */
    public final int kind;

    public AdActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AnimationHost animationHost = (AnimationHost) this.target;
                ErrorMessage error = (ErrorMessage) this.argument;
                AnimationCallback<AnimationHost> animationCallback = animationHost.callback;
                // The callback is read when run executes, so a host without a callback at that
                // moment gets no failure report.
                if (animationCallback != null) {
                    animationCallback.onAnimationFailed(animationHost, error);
                    return;
                }
                return;
            case 1:
                VideoCompressPreviewActivity videoCompressPreviewActivity = (VideoCompressPreviewActivity) this.target;
                ExecutorService previewResultLoadExecutor = (ExecutorService) this.argument;
                ThLogger logger = VideoCompressPreviewActivity.logger;
                // Shutting down first stops the executor taking new work before the preview at
                // index 0 is shown; shutdown does not wait for tasks already running.
                previewResultLoadExecutor.shutdown();
                videoCompressPreviewActivity.showPreviewAt(0);
                return;
            default:
                String placement = (String) this.target;
                String adSession = (String) this.argument;
                InterstitialAdProvider.logger.debug("==> onAdClicked");
                ArrayList arrayList = Registry.INSTANCE.items;
                if (!arrayList.isEmpty()) {
                    // The count is taken once before the loop, so listeners appended while it runs
                    // are not called in this pass.
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        ((AdsEventListener) arrayList.get(i)).onAdLoadStarted(AdType.Interstitial, placement, adSession);
                    }
                }
                return;
        }
    }
}
