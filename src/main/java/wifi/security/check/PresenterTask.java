/*
 * Runnable that dispatches on an int type. Type 0 hands a ScanStatus to the presenter's view
 * through showNetAccessResult, and every other type forwards to a callback reached through an i_2
 * object.
 */
package wifi.security.check;

import app.wifi.scan.ScanStatus;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import org.chromium.net.impl.i_2;

import qd0.n3_2;
import qd0.w3_2;

import wificontract.WifiSecurityMainView;

public final class PresenterTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public PresenterTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    // The type selects which action runs on the target with the argument.
    @Override
    public final void run() {
        switch (this.type) {
            // The target must be a WifiSecurityMainPresenter and the argument a ScanStatus, or the
            // casts throw ClassCastException.
            case 0:
                WifiSecurityMainPresenter wifiSecurityMainPresenter = (WifiSecurityMainPresenter) this.target;
                ScanStatus scanStatus = (ScanStatus) this.argument;
                WifiSecurityMainView bookmarkListView = wifiSecurityMainPresenter.view;
                // If no view is attached, the status is dropped without error.
                if (bookmarkListView != null) {
                    bookmarkListView.showNetAccessResult(scanStatus);
                    return;
                }
                return;
            default:
                // Types other than 0 cast the target to i_2 and the argument to w3_2. They then
                // call b on the i_2's field a, passing a new n3_2 and the label
                // onRedirectReceived.
                i_2 urlRequest = (i_2) this.target;
                w3_2 redirectInfo = (w3_2) this.argument;
                i_2.b_2 asyncCallback = urlRequest.a;
                String url = urlRequest.p;
                asyncCallback.b(new n3_2(asyncCallback, redirectInfo, url), "onRedirectReceived");
                return;
        }
    }
}
