package callbacks;

import maincontract.HomeView;
import networktraffic.NetworkSpeed;
import ora.security.ui.presenter.HomePresenter;
import scanner.MediaScanListener;

/** The home presenter's listener on the network speed monitor: shows each sample on the home screen. */
public final class BatteryListener implements MediaScanListener {
    public final HomePresenter presenter;

    public BatteryListener(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onScanResult(NetworkSpeed speed) {
        HomeView view = presenter.attachedView;
        if (view != null) {
            view.updateNetworkTraffic(speed);
        }
    }
}
