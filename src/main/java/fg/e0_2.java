package fg;

import app.admob.AppOpenAdProvider;
import app.admob.AppOpenPreloadListener;

/**
 * Main-thread step of several callers, chosen by mode. Mode 2: an app open preload failed; logs
 * the error and clears the load start time, as the interstitial path does. Mode 1: the Wi-Fi
 * security check's SSL strip status goes to its presenter.
 */
public final class e0_2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public e0_2(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        if (mode == 1) {
            ((ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter) target)
                    .onSslStripResult((app.wifi.scan.ScanStatus) argument);
            return;
        }
        if (mode == 2) {
            AppOpenPreloadListener listener = (AppOpenPreloadListener) target;
            jh.u_2 adError = (jh.u_2) argument;
            AppOpenAdProvider.LOG.error("==> onAdFailedToPreload, errorCode: " + adError.getCode() + ", msg: "
                    + adError.getMessage(), null);
            listener.provider.lastLoadTime = 0L;
        }
    }
}
