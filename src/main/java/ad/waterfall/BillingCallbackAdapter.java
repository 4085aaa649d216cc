/*
 * Wraps a single source object and serves one of three roles, depending on which interface method
 * is called. get builds a polling-started log line from a WaterfallPoller. invoke reports the
 * source as LoadData to a PlaybackListener's onLoadError. onPurchasesUpdated handles Play Billing
 * results with the source as an IabHelper. Each role casts source, so the object must match the
 * role it is used in. The purchase path reads three IabHelper maps keyed by product id (pay
 * callbacks, purchase scenes, extra data), removes entries as purchases are handled, and posts
 * each pay-callback result onto the main thread.
 */
package ad.waterfall;

import app.lifecycle.Analytics;

import android.os.Bundle;
import android.text.TextUtils;

import app.billing.AcknowledgeCallback;
import billing.IabHelper;
import app.billing.SignatureVerifier;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.common.util.CollectionUtils;

import app.core.AppConfig;

import ad.dispatch.AdRegistry;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import analyticsutil.ListenerList;

import media.LoadData;
import media.LoadInfo;

import callback.Callback;

import ora.lib.application.ApplicationDelegateManager;

import playback.PlaybackListener;

import app.facebook.tracking.PurchaseEvent;
import app.facebook.tracking.RevenueListener;

import license.LicenseDuration;
import sku.PlaySkuDetailInfo;

import tasks.BackgroundTask;

import tracking.EventParams;
import utils.PackageUtils;

public final class BillingCallbackAdapter implements Callback, PurchasesUpdatedListener, ListenerList.Event {
    public final Object source;

    @Override
    public Object get() {
        // For example, a poller with three ad units yields text ending in ", ad unit count - 3)".
        return "(" + ((WaterfallPoller) source).format + ") Polling started (waterfallId - " + ((WaterfallPoller) source).waterfallId + ", ad unit count - " + ((WaterfallPoller) source).adUnits.size() + ")";
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).onLoadError((LoadData) source);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        IabHelper iabHelper = (IabHelper) this.source;
        HashMap hashMap = iabHelper.extraData;
        HashMap hashMap2 = iabHelper.purchaseScenes;
        HashMap hashMap3 = iabHelper.payCallbacks;
        // The response code is read once and applies to every purchase in the list, so a non-zero
        // code fails each matched callback with that code.
        int responseCode = billingResult.getResponseCode();
        IabHelper.logger.debug("PurchasesUpdatedListener responseCode: " + billingResult.getResponseCode() + ", purchase count: " + (list == null ? 0 : list.size()));
        // With no pending callbacks the update is ignored entirely, and the scene and extra-data
        // maps are left untouched.
        if (hashMap3.isEmpty()) {
            IabHelper.logger.debug("IabPayCallbackMap is empty");
            return;
        } else if (list == null || list.isEmpty()) {
            IabHelper.logger.debug("No purchases");
            for (String str : (Set<String>) hashMap3.keySet()) {
                IabHelper.PayCallback iabPayCallback = (IabHelper.PayCallback) hashMap3.get(str);
                if (iabPayCallback != null) {
                    AppConfig.runOnMainThread(() -> iabPayCallback.onFailed(responseCode));
                }
            }
            hashMap3.clear();
            hashMap2.clear();
            hashMap.clear();
            return;
        } else {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                List<String> products = purchase.getProducts();
                // A purchase without products cannot be matched to a callback, so it is skipped
                // without touching the maps.
                if (products.isEmpty()) {
                    IabHelper.logger.debug("No products of this purchase: " + purchase.getPurchaseToken());
                } else {
                    // Only the first product id is used as the key. Its entries are removed from
                    // all three maps before the callback is checked, so they are cleared even when
                    // no callback was registered.
                    String productId = products.get(0);
                    IabHelper.PayCallback iabPayCallback2 = (IabHelper.PayCallback) hashMap3.get(productId);
                    hashMap3.remove(productId);
                    String purchaseScene = (String) hashMap2.remove(productId);
                    Bundle extraData = (Bundle) hashMap.remove(productId);
                    if (iabPayCallback2 != null) {
                        // Code 0 (OK in Play Billing) takes the success path; any other code fails
                        // this callback.
                        if (responseCode == 0) {
                            String publicKey;
                            // Without a registered delegate the key stays null, and the check
                            // below throws a RuntimeException out of this listener.
                            if (!AdRegistry.hasDelegate()) {
                                publicKey = null;
                            } else {
                                ApplicationDelegateManager manager = AdRegistry.delegate.this$0;
                                publicKey = "YOUR_LICENSE_PUBLIC_KEY";
                            }
                            if (TextUtils.isEmpty(publicKey)) {
                                throw new RuntimeException("Your app's public key is invalid");
                            }
                            boolean isSignatureValid;
                            // An IOException during verification counts as an invalid signature
                            // instead of propagating.
                            try {
                                isSignatureValid = SignatureVerifier.verify(publicKey, purchase.getOriginalJson(), purchase.getSignature());
                            } catch (IOException e) {
                                SignatureVerifier.logger.error(null, e);
                                isSignatureValid = false;
                            }
                            // A bad signature is logged, and a runnable built from the callback is
                            // posted to the main thread; no tracking or onSuccess follows.
                            if (!isSignatureValid) {
                                IabHelper.logger.error("Got a purchase: " + purchase + ", but signature is bad. Skipping...", null);
                                AppConfig.runOnMainThread(new com.applovin.impl.sdk.n0_2(iabPayCallback2, 4));
                            } else {
                                AcknowledgeCallback acknowledgeCallback = new AcknowledgeCallback();
                                // The purchase token is handed to a BackgroundTask on a new thread
                                // that is not awaited, so tracking and onSuccess proceed
                                // regardless of its outcome.
                                new Thread(new BackgroundTask(iabHelper, purchase.getPurchaseToken(), acknowledgeCallback, 1)).start();
                                HashMap hashMap4 = iabHelper.skuDetails;
                                IabHelper.logger.debug("trackPurchase, purchase: " + purchase + ", purchaseScene: " + purchaseScene);
                                List<String> skus = purchase.getSkus();
                                // Revenue tracking needs at least one sku and a non-empty
                                // sku-details map; otherwise it is skipped, but onSuccess is still
                                // posted.
                                if (!CollectionUtils.isEmpty(skus) && !hashMap4.isEmpty()) {
                                    String str2 = skus.get(0);
                                    PlaySkuDetailInfo priceInfo = (PlaySkuDetailInfo) hashMap4.get(str2);
                                    IabHelper.logger.debug("trackPurchase, playSkuDetailInfo: " + priceInfo);
                                    if (priceInfo != null) {
                                        LicenseDuration licenseDuration = priceInfo.licenseDuration;
                                        PurchaseEvent createIapRevenueData = IabHelper.createIapRevenueData(str2, priceInfo, purchaseScene, purchase, extraData);
                                        IabHelper.logger.debug("trackPurchase, iapRevenueData: " + createIapRevenueData);
                                        HashMap<String, Object> hashMap5 = new HashMap<>();
                                        String str3 = null;
                                        // The trial period is the license duration in days with a
                                        // "d" suffix, so 7 days gives "7d"; a null duration gives
                                        // null.
                                        String str4 = licenseDuration != null ? licenseDuration.getDays() + "d" : null;
                                        hashMap5.put("currency", createIapRevenueData.currency);
                                        hashMap5.put("value", createIapRevenueData.value);
                                        hashMap5.put("type", "iap");
                                        hashMap5.put("iap_type", createIapRevenueData.iapType);
                                        hashMap5.put("sku_id", createIapRevenueData.skuId);
                                        hashMap5.put("free_trial", createIapRevenueData.freeTrial);
                                        hashMap5.put("discount_offer", createIapRevenueData.discountOffer);
                                        // Any exception while enumerating interfaces is logged and
                                        // leaves ip_address null, and it is also null when no
                                        // match is found.
                                        try {
                                            // First non-loopback IPv4 address of any interface
                                            search:
                                            for (NetworkInterface nextElement : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                                                Enumeration<InetAddress> inetAddresses = nextElement.getInetAddresses();
                                                while (true) {
                                                    if (!inetAddresses.hasMoreElements()) {
                                                        break;
                                                    }
                                                    InetAddress nextElement2 = inetAddresses.nextElement();
                                                    if (!nextElement2.isLoopbackAddress()) {
                                                        if (nextElement2 instanceof Inet4Address) {
                                                            str3 = nextElement2.getHostAddress();
                                                            break search;
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            PackageUtils.logger.error(null, e);
                                        }
                                        hashMap5.put("ip_address", str3);
                                        // free_trial_period is added only for free-trial
                                        // purchases.
                                        if (createIapRevenueData.freeTrial) {
                                            hashMap5.put("free_trial_period", str4);
                                        }
                                        // The same parameter map is logged under two event names,
                                        // and the revenue data is then passed to each registered
                                        // RevenueListener.
                                        EventParams.putExtras(hashMap5, createIapRevenueData.extras);
                                        Analytics.getInstance().logEvent("iap_purchase_estimate", hashMap5);
                                        Analytics.getInstance().logEvent("th_revenue_estimate", hashMap5);
                                        Iterator it2 = Analytics.getInstance().revenueListeners.iterator();
                                        while (it2.hasNext()) {
                                            ((RevenueListener) it2.next()).onRevenue(createIapRevenueData);
                                        }
                                        Analytics.logger.debug("trackInAppPurchaseRevenue, iapRevenueData:" + createIapRevenueData);
                                    } else {
                                        // A sku missing from the details map is only logged as an
                                        // error; onSuccess is still posted below.
                                        IabHelper.logger.error("Get null priceInfo from iabProductId: " + str2, null);
                                    }
                                }
                                AppConfig.runOnMainThread(() -> iabPayCallback2.onSuccess(purchase));
                            }
                        } else {
                            AppConfig.runOnMainThread(() -> iabPayCallback2.onFailed(responseCode));
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps only loadData as the source, so invoke later reports it through onLoadError.
     */
    public BillingCallbackAdapter(PlaybackListener.EventInfo eventInfo, LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean canceled) {
        this(loadData);
    }

    public BillingCallbackAdapter(Object source) {
        this.source = source;
    }
}
