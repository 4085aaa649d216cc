package app.networktraffic.presenter;

import callback.ResultCallback;

import ora.lib.networktraffic.ui.presenter.NetworkTrafficMainPresenter;

import trafficcontract.TrafficModel;

/**
 * Delivers a result to the listener, then clears the outer presenter's loading flag.
 */
public final class TrafficPresenterTask implements Runnable {
    public final NetworkTrafficMainPresenter.DataCallback presenter;
    public final TrafficModel dataSource;
    public final ResultCallback listener;

    public TrafficPresenterTask(NetworkTrafficMainPresenter.DataCallback presenter, TrafficModel dataSource, ResultCallback listener) {
        this.presenter = presenter;
        this.dataSource = dataSource;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The flag is cleared only after showScanComplete returns; if it throws, loading stays true.
        this.dataSource.showScanComplete(this.listener);
        // Clear the outer presenter's loading flag once the result is shown
        this.presenter.outer.scanning = false;
    }
}
