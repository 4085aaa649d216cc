/*
 * Runnable with two modes: mode 0 serves a native ad presenter from an AdManager's splash loader,
 * and any other mode forwards an IronSourceError to a static call on its target. Mode 0 mirrors
 * FullScreenNativeTask's mode 0, but it uses the splash loader and the foreground stack.
 */
package ad.appopen;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.y9_2;

import app.admob.AdmobNativeAdPresenter;
import app.admob.NativeAdProvider;
import app.core.AppConfig;
import app.oblebex.task.BookmarkDispatchTask;

public final class NativeAdConsumeTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    /**
     * Constructs a new NativeAdConsumeTask.
     *
     * @param mode     The operation mode.
     * @param target   The object to perform the action on.
     * @param argument An additional argument for the action.
     */
    public NativeAdConsumeTask(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {

        switch (this.mode) {
            case 0:
                AdManager me = (AdManager) target;
                AdManager.BaseNativeAdPresenter presenter = (AdmobNativeAdPresenter) this.argument;
                // Destroyed presenters are ignored; live ones are either served at once or queued.
                if (!presenter.destroyed) {
                    if (me.splashLoader.isReady()) {
                        AdManager.logger.debug("Native ad is ready, consume ad directly");
                        NativeAdProvider nativeAdProvider = me.splashLoader;
                        // Consumption is dispatched as BookmarkDispatchTask mode 2 through
                        // AppConfig.execute, with the splash loader as provider.
                        AppConfig.execute(new BookmarkDispatchTask(2, nativeAdProvider, presenter));
                    } else {
                        AdManager.logger.debug("Native ad is not ready, push presenter");
                        // With no ad ready, the presenter goes onto the singleton's foreground
                        // stack, not the background stack that full-screen native ads use.
                        ActivityStackManager.getInstance().foregroundStack.push(presenter);
                    }
                }
                break;
            default:
                y9_2.c((y9_2) target, (IronSourceError) this.argument);
                break;
        }
    }
}
