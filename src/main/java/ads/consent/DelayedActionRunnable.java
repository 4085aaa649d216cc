/*
 * A Runnable that picks one of several unrelated deferred actions by kind: finishing a UMP flow,
 * two SDK calls, restarting a network speed test, or refreshing the video compress list. object
 * must have the type that its kind casts to, or run throws a ClassCastException.
 */
package ads.consent;

import android.os.CountDownTimer;

import androidx.recyclerview.widget.ListAdapter;

import com.applovin.impl.k4_2;

import ora.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;
import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;

import speedtestview.NetworkSpeedTestView;

public final class DelayedActionRunnable implements Runnable {

    public final int kind;
    public final Object object;

    public DelayedActionRunnable(Object object, int type) {
        this.kind = type;
        this.object = object;
    }

    public void run() {
        switch (kind) {

            // UmpHelper.handleUmp passes this as the failure and timeout action, so the caller
            // still gets onComplete when consent info cannot be fetched.
            case 0:
                UmpCompleteCallback callback = (UmpCompleteCallback) object;
                if (callback != null) {
                    callback.onComplete();
                }
                break;

            case 1:
                k4_2.b((k4_2) object);
                break;

            case 2:
                com.applovin.impl.sdk.l.i((com.applovin.impl.sdk.l) object);
                break;

            case 3:
                // Resets the view and flags and cancels the countdown before starting again, so
                // the old timer cannot fire into the new run. Nothing happens if the view is null.
                NetworkSpeedTestPresenter.SpeedTestCallback pa = (NetworkSpeedTestPresenter.SpeedTestCallback) object;
                NetworkSpeedTestPresenter present = pa.presenter;
                final NetworkSpeedTestView view = (NetworkSpeedTestView) present.view;
                if (view != null) {
                    view.resetSpeedTestView();
                    present.wifiConnected = false;
                    present.running = false;
                    CountDownTimer timer = present.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    NetworkSpeedTestPresenter.runSpeedTest(present);
                }
                break;

            // Any kind other than 0 to 3 lands here.
            default:
                ListAdapter adapter = ((VideoCompressMainActivity) object).videoAdapter;
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                break;
        }
    }
}
