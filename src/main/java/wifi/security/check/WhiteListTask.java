/*
 * Runnable that dispatches on an int type to one of three unrelated actions. Type 0 marks a
 * scanned network as whitelisted and saves it. Type 1 delivers a success callback through an
 * i_2.b_2 object, and any other type logs an ad preload failure and resets the provider's last
 * load time.
 */
package wifi.security.check;

import adcore.ParameterResolver;

import app.admob.AdsListener;
import app.admob.InterstitialAdProvider;
import app.wifi.scan.WifiScanInfo;

import com.applovin.impl.sb_2;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import org.chromium.net.UrlResponseInfo;
import org.chromium.net.impl.i_2;

import wifidb.WifiScanInfoDao;

public final class WhiteListTask implements Runnable {

    public final Object target;
    public final int type;
    public final Object argument;

    public WhiteListTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    // The type selects which action runs on the target with the argument.
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Type 0 expects a WifiSecurityWhiteListPresenter target and a WifiScanInfo
                // argument, or the casts throw ClassCastException.
                WifiSecurityWhiteListPresenter wifiSecurityWhiteListPresenter = (WifiSecurityWhiteListPresenter) this.target;
                WifiScanInfo wifiScanInfo = (WifiScanInfo) this.argument;
                // Only the clone gets inWhiteList set and is saved, updating the row for its ssid
                // if one exists or inserting it otherwise. The sb_2 posted to mainHandler receives
                // the original object.
                WifiScanInfo clone = wifiScanInfo.clone();
                clone.inWhiteList = true;
                WifiScanInfoDao scanInfoDao = wifiSecurityWhiteListPresenter.securityManager.scanInfoDao;
                if (scanInfoDao.exists(clone.ssid)) {
                    scanInfoDao.update(clone);
                } else {
                    scanInfoDao.insert(clone);
                }
                wifiSecurityWhiteListPresenter.mainHandler.post(new sb_2(1, wifiSecurityWhiteListPresenter, wifiScanInfo));
                return;
            case 1:
                i_2.b_2 asyncCallback = (i_2.b_2) this.target;
                UrlResponseInfo urlResponseInfo = (UrlResponseInfo) this.argument;
                i_2 urlRequest = asyncCallback.this$0;
                // An exception from onSucceeded is caught and passed to i_2.a, so d and the
                // decrement on s.e still run afterwards.
                try {
                    asyncCallback.a.onSucceeded(urlRequest, urlResponseInfo);
                } catch (Exception e) {
                    i_2.a(urlRequest, "onSucceded", e);
                }
                asyncCallback.d();
                urlRequest.s.e.decrementAndGet();
                return;
            default:
                AdsListener adsListener = (AdsListener) this.target;
                ParameterResolver parameterResolver = (ParameterResolver) this.argument;
                InterstitialAdProvider.logger.error("==> onAdFailedToPreload, errorCode: " + parameterResolver.getCode() + ", msg: " + parameterResolver.getMessage(), null);
                // After logging the error code and message, the provider's lastLoadTime is set to
                // 0.
                adsListener.provider.lastLoadTime = 0L;
                return;
        }
    }
}
