/*
 * Shows a free-trial subscription offer for removing ads. Products come from getSkuConfigJson,
 * either a remote config value or a built-in single free-trial product. showSkus turns the first
 * SKU into a two-line try button showing the price after the trial and the trial length. Opening
 * the screen clears its should_show_suggest_remove_ads flag. Closing it chains into
 * SuggestOneSaleActivity when the user isn't ad-free and that offer hasn't been shown yet.
 * initViews must assign tryButton and claimText before showSkus runs.
 */
package ora.lib.main.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import x40.AdFreeChecker;

import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import java.net.URLDecoder;
import java.util.ArrayList;

import license.LicenseDuration;
import license.LicenseInfo;
import license.LicensePrice;
import license.LicenseSku;

import licensetext.LicenseTextUtils;

import upgrade.LicenseUpgradeView;

import promoactions.PromoCloseClickListener;
import promoactions.PromoTryClickListener;

import app.remoteconfig2.RemoteConfigController;

import app.util2.InstallInfoAction;

@mvp.RequiresPresenter(LicenseUpgradePresenter.class)
public class SuggestRemoveAdsActivity extends BaseLicenseUpgradeActivity<LicenseUpgradeView> {

    public static final int DEFAULT_VALUE = 0;
    public Button tryButton;
    public TextView claimText;
    public LicenseSku productItem = null;

    /**
     * This screen has no loading placeholder, so both price loading callbacks are empty.
     */
    @Override
    public final void onPricesLoaded() {
    }

    @Override
    public final void showSkus(ArrayList paramArrayList, LicenseInfo paramLicenseInfo) {
        // The try button keeps its layout text unless a non-empty list arrives. A first SKU that
        // is null or has no free trial gets the plain try for free text. A trial of zero days or
        // less leaves the button text unchanged.
        if (!paramArrayList.isEmpty()) {
            this.productItem = (LicenseSku) paramArrayList.get(0);
            if (this.productItem != null && this.productItem.supportsFreeTrial()) {
                LicensePrice licensePrice = this.productItem.getPrice();
                LicenseDuration licenseDuration = this.productItem.getDuration();
                int freeTrialDays = this.productItem.getFreeTrialDays();
                if (freeTrialDays > 0) {
                    String daysTrial = this.getString(R.string.days_trial, new Object[]{freeTrialDays});
                    String afterTrial = this.getString(R.string.after_trial, new Object[]{LicenseTextUtils.formatPeriodPrice(this, licenseDuration, licensePrice.priceText)});
                    // The price line comes first and the trial line second, joined by a newline.
                    // The span offsets below rely on this, with afterTrial.length() marking where
                    // the trial line starts.
                    String preText = InstallInfoAction.concat(afterTrial, "\n", daysTrial);
                    this.tryButton.setText(preText);
                    // Large bold price line, smaller white trial line below it.
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(this.tryButton.getText().toString());
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(this.getColor(antivirus.security.clean.master.battery.ora.R.color.white));
                    // Sizes are in dp. With afterTrial at 20
                    // chars and preText at 32, chars 0 to 20 get 16dp, and chars 20 to 32, newline
                    // included, get 11dp.
                    stringBuilder.setSpan(new AbsoluteSizeSpan(16, true), 0, afterTrial.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new AbsoluteSizeSpan(11, true), afterTrial.length(), preText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The white colour covers only the newline and the trial line; the price line
                    // keeps the button's own text colour.
                    stringBuilder.setSpan(foregroundColorSpan, afterTrial.length(), preText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    // Bold applies to the price line only.
                    stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, afterTrial.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.tryButton.setText(stringBuilder);
                }
            } else {
                this.tryButton.setText(R.string.try_for_free);
            }

            // Claim text is set whether or not a trial exists, and INVISIBLE keeps its space in
            // the layout when it is empty.
            String claim = LicenseTextUtils.getClaimText(this, this.productItem);
            if (!TextUtils.isEmpty(claim)) {
                this.claimText.setVisibility(View.VISIBLE);
                this.claimText.setText(claim);
            } else {
                this.claimText.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final void onPricesLoading() {
    }

    /**
     * After the offer closes without animation, the one-time sale follows. This is skipped when
     * the user is already ad-free or SuggestOneSaleActivity has cleared
     * shud_show_suggest_one_off_sale; with no prefs or no stored flag it defaults to showing.
     * launch is given this activity, so it suppresses the transition instead of adding
     * FLAG_ACTIVITY_NEW_TASK.
     */
    @Override
    public final void finish() {
        super.finish();
        this.overridePendingTransition(0, 0);
        if (!AdFreeChecker.isAdFree()) {
            SharedPreferences prefs = this.getSharedPreferences("main", Context.MODE_PRIVATE);
            boolean isShowOneTimeSale = prefs != null ? prefs.getBoolean("shud_show_suggest_one_off_sale", true) : true;
            if (isShowOneTimeSale) {
                SuggestOneSaleActivity.launch(this);
            }
        }

    }

    @Override
    public final String getSource() {
        return "SuggestRemoveAds";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on the first open, so this flag is false once the screen has been shown.
        SharedPreferences prefs = this.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        if (editor != null) {
            editor.putBoolean("should_show_suggest_remove_ads", false);
            editor.apply();
        }

    }

    /**
     * A non-empty PlayIabPromotionProductItems remote value is URL-decoded and returned. Otherwise
     * the built-in config offers one subscription with a three-day free trial, which showSkus
     * renders as the two-line trial button.
     */
    @Override
    public final String getSkuConfigJson() {
        RemoteConfigController rcController = RemoteConfigController.getInstance();
        String productConfigStr = rcController.getString("PlayIabPromotionProductItems", null);
        if (TextUtils.isEmpty(productConfigStr)) {
            return "{\n  \"iab_product_items\": [\n    {\n      \"iab_item_type\": \"subs\",\n      \"product_item_id\": \"subs.vip.1y.01\",\n      \"subscription_period\": \"1y\",\n      \"support_free_trial\": true,\n      \"free_trial_days\": 3\n    }\n  ],\n  \"recommended_iab_item_id\": \"subs.vip.1y.01\"\n}";
        } else {
            return URLDecoder.decode(productConfigStr);
        }
    }

    /**
     * Assigns tryButton and claimText, which showSkus writes to, and renders the description from
     * an HTML string resource. The close and try buttons get a PromoCloseClickListener and a
     * PromoTryClickListener built with this activity.
     */
    @Override
    public final void initViews() {
        this.setContentView(R.layout.activity_suggest_remove_ads);
        TextView descText = this.findViewById(R.id.tv_desc);
        descText.setText(Html.fromHtml(this.getString(R.string.desc_start_free_trial_no_color)));
        this.tryButton = this.findViewById(R.id.btn_try);

        ImageView closeButton = this.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close);
        closeButton.setOnClickListener(new PromoCloseClickListener(this, 5));
        this.tryButton.setOnClickListener(new PromoTryClickListener(this, 3));
        this.claimText = this.findViewById(R.id.tv_claim);
    }

}
