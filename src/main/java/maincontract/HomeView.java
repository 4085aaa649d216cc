package maincontract;

import mvpview.BaseView;
import networktraffic.NetworkSpeed;

/**
 * View side of the home tab: shows the battery level and charging state and the current network
 * speed on their feature cards.
 */
public interface HomeView extends BaseView {
    void setBatteryInfoVisible(boolean visible);

    void updateBatteryLevel(float level);

    void updateNetworkTraffic(NetworkSpeed traffic);
}
