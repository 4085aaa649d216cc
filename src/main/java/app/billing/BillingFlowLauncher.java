/*
 * Starts the Google Play purchase screen for one product once device identifiers arrive.
 * PaymentStarter creates it after billing setup succeeds. onPurchaseResult receives the ad id and
 * fingerprint, builds the flow parameters from the stored ProductInfo, and calls launchBillingFlow
 * on the owning BillingManager's client. When the launch returns OK, the scene, a copy of the
 * extras and the error handler are filed in the manager's pending maps under the product id.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.core.DeviceIdProvider;

import app.util2.InstallInfoAction;

import app.view.LicenseView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;

import app.ui.ErrorHandler;

import device.DeviceIdentifier;

import app.model.LicenseSku;
import app.model.ProductInfo;

public final class BillingFlowLauncher implements DeviceIdentifier.IdCallback {
    public final PaymentStarter parent;
    public final ThrottledRunner state;
    public final ErrorHandler errorHandler;
    public final Activity activity;
    public final ProductInfo productInfo;
    public final String scene;
    public final Bundle extras;

    public BillingFlowLauncher(PaymentStarter parent, ThrottledRunner state, ErrorHandler errorHandler,
                               Activity activity, ProductInfo productInfo, String scene, Bundle extras) {
        this.parent = parent;
        this.state = state;
        this.errorHandler = errorHandler;
        this.activity = activity;
        this.productInfo = productInfo;
        this.scene = scene;
        this.extras = extras;
    }

    @Override
    public final void onPurchaseResult(DeviceIdentifier.Result result) {
        BillingManager manager = this.parent.billing;
        // When state.scheduled is set, the view's loading indicator is hidden; otherwise every
        // callback and message queued on the state's handler is removed, because a null token
        // matches all of them.
        if (this.state.scheduled) {
            LicenseView view = this.errorHandler.inner.outer.view;
            if (view != null) {
                view.hideLoading();
            }
        } else if (!this.state.scheduled) {
            this.state.handler.removeCallbacksAndMessages(null);
        }

        String adId = result.adId;
        String fingerprint = result.fingerprint;
        ProductInfo productInfo = this.productInfo;
        ProductDetails skuDetail = productInfo.productDetails;
        String skuId = skuDetail.getProductId();
        BillingManager.logger.debug("doPay skuId:" + skuId + " , scene: " + this.scene + ", skuDetail: " + productInfo);
        ArrayList<BillingFlowParams.ProductDetailsParams> list = new ArrayList<>();
        BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
        builder.setProductDetails(skuDetail);
        LicenseSku.Offer offer = productInfo.offer;
        // The offer token is added only when the product has an offer.
        if (offer != null) {
            builder.setOfferToken(offer.offerToken);
        }
        list.add(builder.build());
        BillingFlowParams.Builder paramBuilder = BillingFlowParams.newBuilder();
        paramBuilder = paramBuilder.setProductDetailsParamsList(list);

        String obfuscatedAccountId;
        // A non-empty ad id gives, for example, "adid-123"; a null or empty one falls back to
        // "dcid-" plus the id from DeviceIdProvider.
        if (adId == null || adId.isEmpty()) {
            Context context = manager.context;
            obfuscatedAccountId = DeviceIdProvider.getOrCreateDeviceId(context);
            obfuscatedAccountId = "dcid-" + obfuscatedAccountId;
        } else {
            obfuscatedAccountId = "adid-".concat(adId);
        }
        paramBuilder.setObfuscatedAccountId(obfuscatedAccountId);

        // A null fingerprint leaves s1 as "f-". A 40-character scene makes s2 42 characters long,
        // which is cut to "s-" and the first 27 scene characters.
        String s3 = fingerprint != null ? fingerprint : "";
        String s1 = "f-".concat(s3);
        String s2 = "s-" + this.scene;
        // The scene part of the profile id is capped at 29 characters
        String combined = InstallInfoAction.join(s1, ";", s2.length() > 29 ? s2.substring(0, 29) : s2);
        BillingManager.logger.debug("gp track id: " + combined);
        paramBuilder.setObfuscatedProfileId(combined);
        BillingFlowParams billingFlowParams = paramBuilder.build();
        BillingClient billingClient = manager.billingClient;
        BillingResult billingResult = billingClient.launchBillingFlow(this.activity, billingFlowParams);
        BillingManager.logger.debug("Call launchBillingFlow result: " + billingResult.getResponseCode());
        int responseCode = billingResult.getResponseCode();
        // Code 0 is BillingResponseCode.OK; any other code goes to the error handler and nothing
        // is stored as pending.
        if (responseCode != 0) {
            ErrorHandler errorHandler = this.errorHandler;
            errorHandler.showError(responseCode);

        } else {
            manager.pendingScenes.put(skuId, scene);
            Bundle param = this.extras;
            if (param != null && !param.isEmpty()) {
                // Extras are stored only when non-empty, and as a copy, so later changes to the
                // caller's Bundle do not reach the stored one.
                Bundle bundle = new Bundle(param);
                manager.pendingExtras.put(skuId, bundle);
            }
            ErrorHandler errorHandler = this.errorHandler;
            manager.pendingHandlers.put(skuId, errorHandler);
        }
    }
}
