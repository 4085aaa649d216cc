/*
 * Runs one of several deferred actions, chosen by type, on a target object that each case casts to
 * its own class. One case builds the list of Wi-Fi networks not yet on the security whitelist,
 * reading scan results or configured networks depending on the API level, and posts that list back
 * through the presenter's main handler. The other cases notify an animation callback, refresh a
 * video preview, or delegate to sh3 and W2$a.
 */
package app.util2;

import ads_mobile_sdk.sh3;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.ironsource.W2$a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import ad.dispatch.AnimationHost;
import animation.AnimationCallback;
import app.runnables.QueryRunnable;
import app.wifi.scan.WifiScanInfo;
import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;
import wifisecurity.WifiSecurityManager;

public final class TaskRunnable implements Runnable {
	public final int type;
	public final Object target;

	public TaskRunnable(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void run() {
		// Types 0 to 3 each select one action and any other value falls to the video preview case;
		// the target must be of the class that case casts to, or a ClassCastException follows.
		switch (type) {
			case 0:
				((sh3) target).a();
				return;
			case 1:
				W2$a.b((View) target);
				return;
			case 2:
				AnimationHost animationHost = (AnimationHost) target;
				AnimationCallback animationCallback = animationHost.callback;
				// With no callback set, the update is dropped.
				if (animationCallback != null)
					animationCallback.onHostUpdate(animationHost);
				return;
			case 3:
				WifiSecurityWhiteListPresenter wifiSecurityWhiteListPresenter = (WifiSecurityWhiteListPresenter) target;
				WifiSecurityManager securityManager = wifiSecurityWhiteListPresenter.securityManager;
				Context context = securityManager.context;
				// hashMap is keyed by SSID, so a network seen several times appears once, and
				// SSIDs in hashSet, the whitelist, are excluded.
				HashMap hashMap = new HashMap();
				ArrayList arrayList = securityManager.whiteListStore.getAll();
				HashSet hashSet = new HashSet();
				int size = arrayList.size();
				int index = 0;
				while (index < size) {
					Object object = arrayList.get(index);
					index++;
					hashSet.add(((WifiScanInfo) object).ssid);
				}
				WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
				// From API 29 the scan results are used; below that, configured networks are read
				// only when both location and Wi-Fi state permissions are granted, where 0 means
				// granted.
				if (Build.VERSION.SDK_INT >= 29) {
					List list = wifiManager.getScanResults();
					if (list != null) {
						Iterator it = list.iterator();
						while (it.hasNext()) {
							ScanResult scanResult = (ScanResult) it.next();
							// Quotes are removed so names match whitelist entries, e.g. an SSID
							// stored with surrounding quotes as "Home" becomes Home.
							String ssid = scanResult.SSID.replace("\"", "");
							if (!TextUtils.isEmpty(ssid) && !hashSet.contains(ssid))
								hashMap.put(ssid, new WifiScanInfo(false, ssid, 0L, false, null));
						}
					}
				} else if (x2.a_2.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 && x2.a_2.checkSelfPermission(context, "android.permission.ACCESS_WIFI_STATE") == 0) {
					List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
					if (list != null) for (WifiConfiguration wifiConfiguration : list) {
						// Unlike the scan branch, this branch does not skip empty SSIDs.
						String ssid = wifiConfiguration.SSID.replace("\"", "");
						if (!hashSet.contains(ssid))
							hashMap.put(ssid, new WifiScanInfo(false, ssid, 0L, false, null));
					}
				}
				ArrayList networks = new ArrayList(hashMap.values());
				// The collected networks go back through the presenter's main handler, wrapped in
				// a QueryRunnable with type 3.
				wifiSecurityWhiteListPresenter.mainHandler.post(new QueryRunnable(3, wifiSecurityWhiteListPresenter, networks));
				return;
			default:
				VideoCompressPreviewActivity videoCompressPreviewActivity = (VideoCompressPreviewActivity) target;
				// Every adapter item is refreshed before the preview moves to the layout manager's
				// current position.
				videoCompressPreviewActivity.adapter.notifyItemRangeChanged(0, videoCompressPreviewActivity.adapter.getItemCount());
				videoCompressPreviewActivity.showPreviewAt(videoCompressPreviewActivity.layoutManager.getCurrentPosition());
				return;
		}
	}
}
