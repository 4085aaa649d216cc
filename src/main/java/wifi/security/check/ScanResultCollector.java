/*
 * Collects ScanStatus results from several ScanTask runs into the presenter's shared scanResults
 * and counts down a shared AtomicInteger. Only the call that brings the count to zero computes the
 * verdict. That call sets the presenter's scanState to safe or unsafe and saves a WifiScanInfo for
 * the presenter's ssid, updating an existing row or inserting a new one.
 */
package wifi.security.check;

import app.wifi.scan.ScanStatus;
import app.wifi.scan.WifiScanInfo;

import com.applovin.impl.lb_2;

import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import app.function.Consumer2;

import wifidb.WifiScanInfoDao;

import wifisecurity.WifiSecurityManager;

public final class ScanResultCollector implements Consumer2 {

    public final WifiSecurityMainPresenter presenter;
    /**
     * Must start at the number of checks that will call accept, since each call decrements it
     * once.
     */
    public final AtomicInteger pendingCheckCount;

    public ScanResultCollector(WifiSecurityMainPresenter presenter, AtomicInteger pendingCheckCount) {
        this.presenter = presenter;
        this.pendingCheckCount = pendingCheckCount;
    }

    // Gathers each check's result; once the last one arrives, the overall state is stored.
    @Override
    public final void accept(Object obj) {
        WifiSecurityMainPresenter.ScanState scanState;
        ScanStatus scanStatus = (ScanStatus) obj;
        WifiSecurityMainPresenter wifiSecurityMainPresenter = this.presenter;
        Vector scanResults = wifiSecurityMainPresenter.scanResults;
        // Adding before decrementing ensures that the caller reaching zero sees every result in
        // the list.
        scanResults.add(scanStatus);
        // Calls that leave the count nonzero end here, including extra calls that drive it below
        // zero.
        if (this.pendingCheckCount.decrementAndGet() != 0) {
            return;
        }
        boolean safe = true;
        wifiSecurityMainPresenter.postOnMainThread(new lb_2(wifiSecurityMainPresenter, 3));
        StringBuilder sb = new StringBuilder();
        Iterator iterator = scanResults.iterator();
        // Stops at the first result with a nonzero category, so the summary holds at most that one
        // message, preceded by a comma. Example: results with categories 0, 0 and 2 give a comma
        // followed by the third result's message, and the scan is marked unsafe.
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            ScanStatus result = (ScanStatus) iterator.next();
            if (result.category != 0) {
                sb.append(',');
                sb.append(result.message);
                safe = false;
                break;
            }
        }
        if (safe) {
            scanState = WifiSecurityMainPresenter.ScanState.SCAN_SAFE;
        } else {
            scanState = WifiSecurityMainPresenter.ScanState.SCAN_UNSAFE;
        }
        wifiSecurityMainPresenter.scanState = scanState;
        WifiSecurityManager securityManager = wifiSecurityMainPresenter.securityManager;
        WifiScanInfo wifiScanInfo = new WifiScanInfo(false, wifiSecurityMainPresenter.ssid, System.currentTimeMillis(), !safe, sb.toString());
        WifiScanInfoDao scanInfoDao = securityManager.scanInfoDao;
        if (scanInfoDao.exists(wifiScanInfo.ssid)) {
            scanInfoDao.update(wifiScanInfo);
        } else {
            scanInfoDao.insert(wifiScanInfo);
        }
    }
}
