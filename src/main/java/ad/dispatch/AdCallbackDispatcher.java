/*
 * Runs one of three deferred callbacks chosen by kind. Kind 0 passes an error to the animation
 * host's callback. Kind 1 hands a list of entries to the presenter's attached view. Any other kind
 * delivers the billing controller's SKU detail list to a price handler.
 */
package ad.dispatch;

import ad.layout.ErrorMessage;
import animation.AnimationCallback;
import app.billing.BillingController;
import app.billing.PriceResultHandler;
import mvp.PresenterBase;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;
import browser.HistoryListView;

import java.util.ArrayList;

public final class AdCallbackDispatcher implements Runnable {
    /**
     * Must match the types given as target and argument, since each branch casts them without
     * checks.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public AdCallbackDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AnimationHost host = (AnimationHost) this.target;
                ErrorMessage error = (ErrorMessage) this.argument;
                AnimationCallback<AnimationHost> callback = host.callback;
                if (callback != null) {
                    callback.onAnimationError(host, error);
                }
                return;
            }
            case 1: {
                PresenterBase presenter = (WifiSecurityWhiteListPresenter) this.target;
                ArrayList entries = (ArrayList) this.argument;
                // The presenter's view is cast to HistoryListView; when no view is attached the
                // entries are dropped.
                HistoryListView view = (HistoryListView) presenter.view;
                if (view != null) {
                    view.showWhiteList(entries);
                }
                return;
            }
            default: {
                BillingController priceData = (BillingController) this.target;
                ((PriceResultHandler) this.argument).onPriceLoaded(priceData.skuDetailInfos);
                return;
            }
        }
    }
}
