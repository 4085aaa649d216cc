/*
 * Collects Play product details across batched queries and turns each product into a
 * LicenseDetails price entry. Each response adds its products to the shared loadedDetails list.
 * While pendingParams still holds queries, the first is removed and sent through
 * queryProductDetailsBatch with the same lists, map and handler, so this callback runs once per
 * batch. After the last batch, each loaded product is parsed and stored in the controller's
 * skuDetailInfos under its product id, and a dispatcher is posted for the result handler. A failed
 * batch posts an ActionRunnable with code 3 and sends nothing further.
 */
package app.billing;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.core.AppConfig;
import app.core.ThLogger;
import ad.dispatch.AdCallbackDispatcher;
import licensing.LicenseDetails;
import license.LicenseDuration;
import license.LicensePrice;
import license.LicenseSku;
import app.runnables.ActionRunnable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ProductDetailsHandler implements ProductDetailsResponseListener {
    public final BillingController owner;
    public final PriceResultHandler callback;
    /**
     * Maps product id to the offer id to prefer when a subscription has several offers; a missing
     * or empty entry lets the first offer with an id win.
     */
    public final HashMap offerIds;
    /**
     * Shared across the whole batch chain; details from every response accumulate here until the
     * last one arrives.
     */
    public final ArrayList loadedDetails;
    /**
     * Queries still to send, consumed from the front, one per response.
     */
    public final ArrayList pendingParams;

    public ProductDetailsHandler(BillingController bizController,
                                 PriceResultHandler handler,
                                 ArrayList details,
                                 ArrayList params,
                                 HashMap ids) {
        this.owner = bizController;
        this.callback = handler;
        this.loadedDetails = details;
        this.pendingParams = params;
        this.offerIds = ids;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                         @NonNull QueryProductDetailsResult queryProductDetailsResult) {
        ThLogger logger = BillingController.logger;
        int responseCode = billingResult.getResponseCode();
        final PriceResultHandler callback = this.callback;
        // A failure ends the chain: the remaining batches are not sent and the products already
        // loaded are not parsed.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            logger.error("responseCode is not OK, is " + responseCode + ", message:" + billingResult.getDebugMessage(), null);
            AppConfig.post(new ActionRunnable(callback, 3));
            return;
        }
        List<ProductDetails> productDetailsList =
                queryProductDetailsResult.getProductDetailsList();
        // Products the service could not fetch are only logged; the fetched ones still go on.
        if (!queryProductDetailsResult.getUnfetchedProductList().isEmpty()) {
            logger.error("queryProductDetailsAsyncInternal unfetchedProductList: " +
                            queryProductDetailsResult.getUnfetchedProductList(),
                    null);
        }
        logger.debug("==> call queryProductDetailsAsyncInternal method, productDetailsList :" + productDetailsList);
        final ArrayList loadedDetails = this.loadedDetails;
        loadedDetails.addAll(productDetailsList);
        final BillingController bizController = this.owner;
        final HashMap ids = this.offerIds;
        ArrayList pendingParams = this.pendingParams;
        // Example: with three batches, the first response sends the second query and the second
        // sends the third. Only the third response finds the list empty and falls through to
        // parsing.
        if (!pendingParams.isEmpty()) {
            QueryProductDetailsParams nextParam = (QueryProductDetailsParams) pendingParams.get(0);
            // Removed before the call, so the same list object, now shorter, is passed on and each
            // query is sent once.
            pendingParams.remove(0);
            bizController.queryProductDetailsBatch(nextParam, pendingParams,
                    loadedDetails, ids, callback);
            return;
        }
        Iterator iterator = loadedDetails.iterator();
        while (iterator.hasNext()) {
            ProductDetails productDetails = (ProductDetails) iterator.next();
            LicenseDetails licDetails = null;
            String productId = productDetails.getProductId();
            String preferOfferId = (String) ids.get(productId);
            // The type is matched against "subs" ignoring case; every other type is handled as a
            // one-time purchase.
            if (productDetails.getProductType().equalsIgnoreCase("subs")) {
                // Subscriptions
                List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();
                if (!CollectionUtils.isEmpty(offerDetails)) {
                    // With a single offer, the preferred offer id is ignored and the first phase
                    // with a positive price sets the price and period; if every phase is free, no
                    // details are built.
                    if (offerDetails.size() == 1) {
                        // There is only one offer in subscription, get the first one
                        ProductDetails.SubscriptionOfferDetails offerDetails2 = offerDetails.get(0);
                        String offerToken = offerDetails2.getOfferToken();
                        String offerId = offerDetails2.getOfferId();
                        for (ProductDetails.PricingPhase pricingPhase:
                                offerDetails2.getPricingPhases().getPricingPhaseList()) {
                            if (pricingPhase.getPriceAmountMicros() > 0) {
                                // Converts micros to currency units: 4990000 micros gives about
                                // 4.99.
                                double price = pricingPhase.getPriceAmountMicros() * 1F / 1000000F;
                                LicensePrice licPrice = new LicensePrice(pricingPhase.getPriceCurrencyCode(), price);
                                LicenseSku.OfferInfo offerInfo = new LicenseSku.OfferInfo(offerToken, offerId);
                                licDetails = new LicenseDetails(licPrice,
                                        LicenseDuration.fromBillingPeriod(pricingPhase.getBillingPeriod()),
                                        productDetails, offerInfo);
                                break;
                            }
                        }
                    } else {
                        // Loop all offers to find the right one
                        for (ProductDetails.SubscriptionOfferDetails offerDetails2: offerDetails) {
                            String offerToken = offerDetails2.getOfferToken();
                            String offerId = offerDetails2.getOfferId();
                            // When a preferred id exists, only the offer with exactly that id is
                            // considered; otherwise the first offer with a non-empty id is taken.
                            if (!TextUtils.isEmpty(preferOfferId)) {
                                if (!preferOfferId.equals(offerId)) {
                                    // Not the offer id we prefer, check next
                                    logger.debug("Not prefer id offer id:" + preferOfferId + ", check next.");
                                    continue;
                                }
                            }
                            // Offers without an id are skipped, so a product whose offers all lack
                            // ids ends up with no details.
                            if (TextUtils.isEmpty(offerId)) {
                                // The default offer, hasn't offer id, find next offer
                                logger.debug("OfferId is null, default offer, find next offer");
                                continue;
                            }
                            LicensePrice licPrice = null;
                            LicenseDuration licDuration = null;
                            boolean hasFreeTrial = false;
                            LicenseDuration licFreeTrialDuration = null;
                            boolean hasIntroPrice = false;
                            LicenseDuration licIntroDuration = null;
                            LicensePrice licIntroPrice = null;
                            int licCycleCount = 0;
                            LicenseSku.OfferInfo offerInfo = new LicenseSku.OfferInfo(offerToken, offerId);
                            String basePlanId = offerDetails2.getBasePlanId();
                            logger.debug("==> SubscriptionOfferDetails, BasePlanId:"+basePlanId +"  offerId:"+ offerId +  " offerToken:"+offerToken);
                            // A paid finite phase is the introductory price with its cycle count,
                            // a paid infinite phase is the regular price, and a free one-cycle
                            // phase is the free trial. Example: a free P1W phase, 0.99 for 3 P1M
                            // cycles, then 4.99 P1M gives a one-week trial, an intro of 0.99 for
                            // three months and a regular price of 4.99 monthly. A later phase of
                            // the same kind overwrites an earlier one.
                            for (ProductDetails.PricingPhase pricingPhase:offerDetails2.getPricingPhases().getPricingPhaseList()) {
                                if (pricingPhase.getPriceAmountMicros() > 0) {
                                    double price = pricingPhase.getPriceAmountMicros() * 1F / 1000000F;
                                    if (pricingPhase.getRecurrenceMode() == ProductDetails.RecurrenceMode.FINITE_RECURRING) {
                                        licIntroPrice = new LicensePrice(pricingPhase.getPriceCurrencyCode(), price);
                                        logger.debug("skuId: " + productDetails.getProductId() + ", pricingPhase cycle count: " + pricingPhase.getBillingCycleCount()+
                                                ", FormattedPrice: "+ pricingPhase.getFormattedPrice() + ", BillingPeriod: "+ pricingPhase.getBillingPeriod()+
                                                ", price: "+ price +", currency: "+ pricingPhase.getPriceCurrencyCode());
                                        licIntroDuration = LicenseDuration.fromBillingPeriod(pricingPhase.getBillingPeriod());
                                        licCycleCount = pricingPhase.getBillingCycleCount();
                                        hasIntroPrice = true;
                                    } else if (pricingPhase.getRecurrenceMode() == ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
                                        licPrice = new LicensePrice(pricingPhase.getPriceCurrencyCode(), price);
                                        licDuration = LicenseDuration.fromBillingPeriod(pricingPhase.getBillingPeriod());
                                    }
                                } else {
                                    if (pricingPhase.getBillingCycleCount() == 1) {
                                        licFreeTrialDuration = LicenseDuration.fromBillingPeriod(pricingPhase.getBillingPeriod());
                                        hasFreeTrial = true;
                                    }
                                }
                            }
                            // Without a regular recurring price the offer loop stops rather than
                            // trying later offers, so this product gets no details.
                            if (licPrice == null) {
                                logger.error("No basic price info", null);
                                break;
                            }
                            licDetails = new LicenseDetails(licPrice, licDuration, productDetails, offerInfo,
                                    hasFreeTrial, licFreeTrialDuration, hasIntroPrice, licIntroDuration, licIntroPrice, licCycleCount);
                            // The first offer that passes the filters and has a regular price is
                            // used; later offers are not examined.
                            break;
                        }
                    }
                }
            } else {
                // One-time purchases
                ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
                // One-time products get a lifetime duration and no offer info; a product without
                // one-time offer details is left without details.
                if (oneTimePurchaseOfferDetails != null) {
                    double price = oneTimePurchaseOfferDetails.getPriceAmountMicros() * 1F / 1000000F;
                    LicensePrice licPrice = new LicensePrice(oneTimePurchaseOfferDetails.getPriceCurrencyCode(), price);
                    licDetails = new LicenseDetails(licPrice, new LicenseDuration(LicenseDuration.DurationUnit.LIFETIME,0), productDetails, null);
                }
            }
            logger.debug("productId: " + productId + ", skuDetailInfo: " + licDetails );
            // Only products with a non-empty id and parsed details are stored.
            if (!TextUtils.isEmpty(productId)) {
                if (licDetails != null) {
                    bizController.skuDetailInfos.put(productId, licDetails);
                }
            }
        }
        // Posted once, after every batch has been parsed into skuDetailInfos.
        AppConfig.post(new AdCallbackDispatcher(2, bizController, callback));
    }
}
