/*
 * Runnable that dispatches by mode on an untyped target and argument. Mode 0 hands a native ad
 * presenter to an AdManager's secondary loader or queues it, and modes 1 and 2 forward to static
 * calls on their targets. Any other mode passes a text argument to a feedback presenter, and each
 * mode needs matching types for the casts in run().
 */
package ad.appopen;

import com.applovin.impl.y1_2;
import com.ironsource.O9;
import com.ironsource.y9_2;

import app.admob.AdmobNativeAdPresenter;
import app.admob.NativeAdProvider;
import app.core.AppConfig;
import app.oblebex.task.BookmarkDispatchTask;

import feedback.FeedbackPresenter;

public final class FullScreenNativeTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    /**
     * Constructs a new FullScreenNativeTask.
     *
     * @param mode     The operation mode.
     * @param target   The object to perform the action on.
     * @param argument An additional argument for the action.
     */
    public FullScreenNativeTask(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AdManager me = (AdManager) target;
                AdManager.BaseNativeAdPresenter presenter = (AdmobNativeAdPresenter) argument;
                // A presenter already marked destroyed is dropped, with no load and no queuing.
                if (!presenter.destroyed) {
                    if (me.secondaryLoader.isReady()) {
                        AdManager.logger.debug("FullScreenNative ad is ready, consume ad directly");
                        NativeAdProvider nativeAdProvider = me.secondaryLoader;
                        // When an ad is ready, it is consumed through a BookmarkDispatchTask in
                        // mode 2, handed to AppConfig.execute with the secondary loader as
                        // provider.
                        AppConfig.execute(new BookmarkDispatchTask(2, nativeAdProvider, presenter));
                    } else {
                        AdManager.logger.debug("FullScreen Native ad is not ready, push presenter");
                        // With no ad ready, the presenter is pushed onto the ActivityStackManager
                        // singleton's background stack instead.
                        ActivityStackManager.getInstance().backgroundStack.push(presenter);
                    }
                }
                break;
            case 1:
                y1_2.m((y1_2) target, (String) argument);
                break;
            case 2:
                y9_2.b((y9_2) target, (O9) argument);
                break;
            default:
                // Modes 3 and up take the holder's presenter and hand it the argument string.
                FeedbackPresenter.FeedbackHolder holder = (FeedbackPresenter.FeedbackHolder) target;
                String text = (String) argument;
                FeedbackPresenter feedbackPresenter = holder.presenter;
                feedbackPresenter.handleText(text);
                break;
        }
    }
}
