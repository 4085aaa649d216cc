/*
 * Shows a one-time discounted subscription offer. The product list comes from getSkuConfigJson,
 * either a remote config value or a built-in JSON fallback. The upgrade base class and
 * LicenseUpgradePresenter call onPricesLoading, showSkus and onPricesLoaded, which toggle a
 * loading placeholder and fill in the price, a struck-through original price and the discount.
 * initViews must assign the view fields before those callbacks touch them. Opening the screen
 * clears the flag that SuggestRemoveAdsActivity.finish checks before launching this one, the back
 * key is swallowed, and open and close transitions are turned off.
 */
package ora.lib.main.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import antivirus.security.clean.master.battery.ora.R;

import app.rate.dialog.OfferClickListener;

import com.welvelix.common.ui.dialog.ThinkDialog;
import com.welvelix.common.ui.view.FlashButton;
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import compat.ContextResources;

import app.ui.callback.SuggestSaleOrCancelClickListener;

import app.main.listeners.SuggestOneSaleInsetsListener;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.WeakHashMap;

import license.LicenseDuration;
import license.LicenseInfo;
import license.LicensePrice;
import license.LicenseSku;

import licensetext.LicenseTextUtils;

import upgrade.LicenseUpgradeView;

import app.core.ThLogger;

import app.remoteconfig2.RemoteConfigController;

import upgradeactions.UpgradeClickListener;

import viewsupport.ViewAnimatorSupport;
import viewsupport.ViewSupport;

@mvp.RequiresPresenter(LicenseUpgradePresenter.class)
public class SuggestOneSaleActivity extends BaseLicenseUpgradeActivity<LicenseUpgradeView> {

    public static final int DEFAULT_VALUE = 0;
    public TextView claimText;
    public TextView discountText;
    public FlashButton tryButton;
    public View discountNumberLayout;
    public View loadingPriceView;
    public TextView priceText;
    public TextView originalPriceText;
    public ImageView closeButton;
    /**
     * Holds the first SKU from the last showSkus call and stays null until a non-empty list
     * arrives.
     */
    public LicenseSku productItem = null;

    static {
        String logTag = ThLogger.androidTag;
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, SuggestOneSaleActivity.class);
        // Starting an activity from a non-Activity context needs
        // FLAG_ACTIVITY_NEW_TASK. From an Activity, the pending transition is suppressed
        // instead.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            ((Activity) context).overridePendingTransition(0, 0);
        }

        context.startActivity(intent);
    }

    /**
     * Reverses onPricesLoading: the price views come back, and the loading placeholder is removed
     * from the layout.
     */
    @Override
    public final void onPricesLoaded() {
        discountNumberLayout.setVisibility(View.VISIBLE);
        priceText.setVisibility(View.VISIBLE);
        originalPriceText.setVisibility(View.VISIBLE);
        loadingPriceView.setVisibility(View.GONE);
    }

    /**
     * Only the first SKU is shown. The try button becomes visible even when the list is empty, and
     * in that case the price views keep their earlier text.
     */
    @Override
    public final void showSkus(ArrayList skuList, LicenseInfo licenseInfo) {
        tryButton.setVisibility(View.VISIBLE);

        if (!skuList.isEmpty()) {
            this.productItem = (LicenseSku) skuList.get(0);
            if (this.productItem != null) {
                LicensePrice licensePrice = this.productItem.getPrice();
                LicenseDuration licenseDuration = this.productItem.getDuration();
                DecimalFormat df = new DecimalFormat("0.00");
                double discount = this.productItem.discountPercent;
                if (!this.productItem.hasDiscount()) {
                    // Fall back to a 20% discount (stored as a float).
                    discount = 0.20000000298023224;
                }

                String productPrice = LicenseTextUtils.formatPeriodPrice(this, licenseDuration, licensePrice.priceText);
                priceText.setText(productPrice);

                // Worked example: a price amount of 15.00 with discount 0.25 shows "-25" and an
                // original price of 15.00 / 0.75 = 20.00, formatted with two decimals after the
                // currency symbol. The float fallback gives 100 × 0.2000000029… = 20.0000003,
                // which the int cast truncates to 20.
                discountText.setText("-" + ((int) (100.0D * discount)));
                double originalPrice = licensePrice.amount / (1.0D - discount);
                String originalPriceLabel = LicenseTextUtils.formatPeriodPrice(this, licenseDuration, licensePrice.getCurrencySymbol() + df.format(originalPrice));
                originalPriceText.setText(originalPriceLabel);

                // An empty claim is hidden with INVISIBLE rather than GONE, so the layout keeps
                // its space either way.
                String claim = LicenseTextUtils.getClaimText(this, this.productItem);
                if (!TextUtils.isEmpty(claim)) {
                    claimText.setVisibility(View.VISIBLE);
                    claimText.setText(claim);
                } else {
                    claimText.setVisibility(View.INVISIBLE);
                }

            }
        }
    }

    @Override
    public final void onPricesLoading() {
        discountNumberLayout.setVisibility(View.GONE);
        priceText.setVisibility(View.INVISIBLE);
        originalPriceText.setVisibility(View.INVISIBLE);
        loadingPriceView.setVisibility(View.VISIBLE);
    }

    /**
     * Cancels the closing animation so the offer disappears without a transition, matching the
     * suppressed opening transition in onCreate and launch.
     */
    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final int getThemeMode() {
        return 0;
    }

    @Override
    public final String getSource() {
        return "SuggestOneSale";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The pending transition is overridden before super.onCreate, so the offer opens without
        // an animation.
        super.overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        // SuggestRemoveAdsActivity.finish reads this flag with a default of true. Clearing it at
        // once means that screen won't launch this offer again once it has been shown.
        SharedPreferences prefs = this.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        if (editor != null) {
            editor.putBoolean("shud_show_suggest_one_off_sale", false);
            editor.apply();
        }

        // The callback's handler is empty, so a back press does nothing while it is enabled.
        this.getOnBackPressedDispatcher().addCallback(this, new SuggestOneSaleBackCallback(true));
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The top margin is captured once, before any insets arrive, and passed along with the
        // same params object to the listener set on the root view.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.closeButton.getLayoutParams();
        final int closeMarginTop1 = layoutParams.topMargin;
        final View rootView = this.findViewById(R.id.v_root);

        SuggestOneSaleInsetsListener listener = new SuggestOneSaleInsetsListener(this, layoutParams, closeMarginTop1);
        WeakHashMap<View, ViewAnimatorSupport> animators = ViewSupport.animators;
        ViewSupport.InsetsImpl.setOnApplyWindowInsetsListener(rootView, listener);
    }

    /**
     * A non-empty PlayIabOneSaleProductItems remote value is URL-decoded and returned. An empty or
     * missing value yields the built-in config with a single subscription product.
     */
    @Override
    public final String getSkuConfigJson() {
        RemoteConfigController rcController = RemoteConfigController.getInstance();
        String productConfigStr = rcController.getString("PlayIabOneSaleProductItems", null);
        if (TextUtils.isEmpty(productConfigStr)) {
            return "{\n  \"iab_product_items\": [\n    {\n      \"iab_item_type\": \"subs\",\n      \"product_item_id\": \"subs.vip.1y.05\",\n      \"subscription_period\": \"1y\",\n      \"support_free_trial\": false,\n      \"discount_percent\": 0.75\n    }\n  ],\n  \"recommended_iab_item_id\": \"subs.vip.1y.05\"\n}";
        } else {
            return URLDecoder.decode(productConfigStr);
        }
    }

    /**
     * Sets the content view and assigns every view field the price callbacks use. The close and
     * try buttons get an OfferClickListener and an UpgradeClickListener built with this activity.
     */
    @Override
    public final void initViews() {
        this.setContentView(R.layout.activity_suggest_one_sale);
        this.discountText = this.findViewById(R.id.tv_discount);
        this.tryButton = this.findViewById(R.id.btn_try);
        this.discountNumberLayout = this.findViewById(R.id.ll_discount_number);
        this.loadingPriceView = this.findViewById(R.id.v_loading_price);
        this.closeButton = this.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close);
        this.closeButton.setOnClickListener(new OfferClickListener(this, 3));
        this.tryButton.setFlashEnabled(true);
        this.tryButton.setOnClickListener(new UpgradeClickListener(this, 3));
        this.claimText = this.findViewById(R.id.tv_claim);
        this.priceText = this.findViewById(R.id.tv_price);
        this.originalPriceText = this.findViewById(R.id.tv_original_price);
        // Strike through the original price.
        this.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Confirms leaving the offer. The positive button continues with no listener, and the negative
     * give up button runs a SuggestSaleOrCancelClickListener built with this fragment.
     */
    public static class ExitOfferDialogFragment extends ThinkDialog.ActivityDialogFragment<SuggestOneSaleActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialog.Builder builder = new ThinkDialog.Builder(this.getActivity());
            builder.setTitle(R.string.dialog_title_exit_one_time_offer);
            builder.setMessage(R.string.dialog_msg_exit_one_time_offer);
            builder.setPositiveButton(R.string.th_continue, null, true);
            builder.setNegativeButton(R.string.give_up, new SuggestSaleOrCancelClickListener(this, 1));
            return builder.create();
        }

        @Override
        public final void onStart() {
            super.onStart();
            Context context = this.getContext();
            // The negative button is the give up button. AlertDialog
            // creates its buttons when shown, so the color is set in onStart rather than in
            // onCreateDialog.
            if (context != null) {
                ((AlertDialog) this.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).
                        setTextColor(ContextResources.getColor(context, R.color.th_text_gray));
            }
        }

    }

}
