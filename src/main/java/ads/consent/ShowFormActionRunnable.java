/*
 * A Runnable that picks one of three unrelated actions by kind: finish a UMP flow, report a loaded
 * ad to an animation host's callback, or show a finished speed test result. arg must match the
 * type that its kind casts to.
 */
package ads.consent;

import android.os.Handler;

import com.applovin.impl.lb_2;

import ad.dispatch.AnimationHost;

import animation.AnimationCallback;

import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter.SpeedTestCallback;

import speedtestview.NetworkSpeedTestView;

public final class ShowFormActionRunnable implements Runnable {

    public final int kind;
    public final Object arg;

    public ShowFormActionRunnable(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    public void run() {
        switch (kind) {
            // Serves as the onDone of LoadAndShowFormListener, so onComplete fires after the
            // consent form is dismissed or fails.
            case 0:
                UmpCompleteCallback callback = (UmpCompleteCallback) this.arg;
                if (callback != null) {
                    callback.onComplete();
                }
                break;
            case 1:
                AnimationHost host = (AnimationHost) this.arg;
                AnimationCallback adCallback = host.callback;
                if (adCallback != null) {
                    adCallback.onAdLoaded(host);
                }
                break;
            default:
                SpeedTestCallback speedTestCallback = (SpeedTestCallback) this.arg;
                NetworkSpeedTestPresenter present = speedTestCallback.presenter;
                final NetworkSpeedTestView view = (NetworkSpeedTestView) present.view;
                // With a null view nothing is shown or posted. Otherwise the result is displayed
                // and lb_2 with kind 4 is posted to the presenter's handler 1000 ms later.
                if (view != null) {
                    present.wifiConnected = true;
                    view.showSpeedTestResult(present.speedTester.result);

                    Handler handler = present.handler;
                    lb_2 runnable = new lb_2(speedTestCallback, 4);
                    handler.postDelayed(runnable, 1000L);
                }
                break;
        }
    }
}
