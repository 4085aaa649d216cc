package wificontract;

import mvp.AppView;

/** Presenter side of the Wi-Fi security check, under the names the screen calls. */
public interface WifiSecurityMainContract extends AppView {
    /** First entry: look at the Wi-Fi connection and start. */
    void clear();

    /** The screen was recreated: show the current state again. */
    void refresh();

    /** The connected network is on screen: run the four checks. */
    void showEmpty();

    /** Check the connection again and scan (after the result page, or back from settings). */
    void showLoading();

    /** The user goes on without location: continue with what the connection tells. */
    void hideLoading();
}
