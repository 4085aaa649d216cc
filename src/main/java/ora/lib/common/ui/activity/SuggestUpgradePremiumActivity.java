/*
 * Upgrade prompt built on a license-upgrade activity with LicenseUpgradePresenter.
 * getSkuConfigJson supplies the product list, either from remote config or a built-in one-year
 * subscription with a 3-day trial. onProductsLoaded takes the first product and fills the try
 * button and the claim text. Opening the page stores "should_show_suggest_remove_ads" as false.
 * Closing it, for users who are not ad-free, may open the one-off sale page depending on a second
 * preference. Open and close animations are both turned off.
 */
package ora.lib.common.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import antivirus.security.clean.master.battery.ora.R;

import ui.listener.PremiumUpgradeClickListener;

import mvp.RequiresPresenter;

import license.LicenseDuration;
import license.LicenseInfo;
import license.LicensePrice;
import license.LicenseSku;

import com.welvelix.common.ui.view.FlashButton;
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import app.remoteconfig2.RemoteConfigController;

import x40.AdFreeChecker;

import java.net.URLDecoder;
import java.util.ArrayList;

import ora.lib.main.ui.activity.SuggestOneSaleActivity;

import premium.PremiumCloseClickListener;

import licensetext.LicenseTextUtils;

import upgrade.LicenseUpgradeView;

/**
 * 建议用户升级到高级版的页面
 */
@RequiresPresenter(LicenseUpgradePresenter.class)
public class SuggestUpgradePremiumActivity extends BaseLicenseUpgradeActivity<LicenseUpgradeView> {

    /** 默认值 */
    public static final int DEFAULT_STATE = 0;

    /** 升级按钮 */
    public FlashButton tryButton;
    /** 按钮下方的提示文本 */
    public TextView claimTextView;
    /** 升级商品的类对象 */
    public LicenseSku productOffer = null;

    /**
     * 升级页面初始化方法
     */
    @Override
    public final void initViews() {
        // tryButton and claimTextView are assigned here and used without null checks in
        // onProductsLoaded, so views must be set up before products load.
        setContentView(R.layout.activity_suggest_upgrade_premium);
        ((TextView)findViewById(R.id.tv_desc)).setText(Html.fromHtml(getString(R.string.desc_start_premium_features)));
        tryButton = findViewById(R.id.btn_try);
        findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close).setOnClickListener(new PremiumCloseClickListener(this, 1));
        tryButton.setFlashEnabled(true);
        tryButton.setOnClickListener(new PremiumUpgradeClickListener(this, DEFAULT_STATE));
        claimTextView = findViewById(R.id.tv_claim);
    }

    /**
     * Loading changes nothing on screen; the button keeps whatever text it has.
     */
    @Override
    public final void onLicenseLoading() {
    }

    /**
     * 关闭页面，非免广告用户时提示一次性特惠
     */
    @Override
    public final void finish() {
        // super.finish() runs first, then overridePendingTransition(0, 0) removes the close
        // animation, and then the sale page may be launched from this finishing activity.
        super.finish();
        overridePendingTransition(0, 0);
        if (!AdFreeChecker.isAdFree()) {
            SharedPreferences sp = getSharedPreferences("main", MODE_PRIVATE);
            // A missing preference file or key counts as true, so the sale page opens unless
            // "shud_show_suggest_one_off_sale" was stored as false.
            boolean shouldShowSuggestOneSale = sp == null || sp.getBoolean("shud_show_suggest_one_off_sale", true);
            if (shouldShowSuggestOneSale) {
                SuggestOneSaleActivity.launch(this);
            }
        }
    }

    @Override
    public final void onLicenseError() {
    }

    /**
     * 商品列表加载完成后更新按钮和提示文本
     * @param eu          商品列表
     * @param licenseInfo 授权状态
     */
    @Override
    public final void onProductsLoaded(ArrayList eu, @NonNull LicenseInfo licenseInfo) {
        // 列表为空，直接返回
        if (eu.isEmpty())
            return;
        // 取得第一个商品项
        productOffer = (LicenseSku) eu.get(0);
        // 检测商品项
        if (productOffer != null && productOffer.supportsFreeTrial()) {
            // Only the first product is used. Trial styling applies only when it supports a free
            // trial.
            final LicensePrice eprice = productOffer.getPrice();
            final LicenseDuration duration = productOffer.getDuration();
            int freeTrialDays = productOffer.getFreeTrialDays();
            // With zero trial days the button is left as it was, because only the outer else sets
            // upgrade_now.
            if (freeTrialDays > 0) {
                final String dayTrails = getString(R.string.days_trial, freeTrialDays);
                // Two lines: the trial days, a newline, then the formatted price. The spans below
                // cut the text at dayTrails.length().
                final String buttonBaseText1 = dayTrails
                        + "\n"
                        + getString(R.string.desc_price_trail, LicenseTextUtils.formatPrice(this, duration, eprice.priceValue));
                tryButton.setText(buttonBaseText1);
                // The builder copies the button's current text, which should equal buttonBaseText1
                // so the span offsets line up.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tryButton.getText().toString());
                // For example, if dayTrails is 12 characters, characters 0–11 get 16 dip bold.
                // From 12 to the end, the newline and price get 11 dip in white at alpha 0xCC,
                // about 80% opaque.
                spannableStringBuilder.setSpan(
                        new AbsoluteSizeSpan(16, true),
                        0,
                        dayTrails.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(
                        new AbsoluteSizeSpan(11, true),
                        dayTrails.length(),
                        buttonBaseText1.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        0,
                        dayTrails.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#CCFFFFFF")),
                        dayTrails.length(),
                        buttonBaseText1.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tryButton.setText(spannableStringBuilder);
            }
        } else {
            // Products without a free trial show the plain upgrade_now label.
            tryButton.setText(R.string.upgrade_now);
        }
        // The claim text is refreshed on each non-empty load.
        final String textBelowButton = LicenseTextUtils.getClaimText(this, productOffer);
        if (!TextUtils.isEmpty(textBelowButton)) {
            claimTextView.setVisibility(View.VISIBLE);
            claimTextView.setText(textBelowButton);
        } else {
            // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift when
            // there is no claim text.
            claimTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 返回用于统计的页面名称
     * @return 页面名称
     */
    @Nullable
    @Override
    public final String getAnalyticsScreenName() {
        // Screen name reported to analytics for this page.
        return "SuggestUpgradePremium";
    }

    /**
     * 创建页面并记录不再提示移除广告
     * @param savedInstanceState 如果不是第一次创建，那么该参数不为空
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 禁用掉页面加载时过度动画
        overridePendingTransition(0, 0);
        // overridePendingTransition(0, 0) is called before super.onCreate to remove the opening
        // animation.
        super.onCreate(savedInstanceState);
        // The flag is written with apply(), an asynchronous commit, each time the page is created,
        // including recreation.
        SharedPreferences s = getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = s == null? null : s.edit();
        if (e != null) {
            e.putBoolean("should_show_suggest_remove_ads", false);
            e.apply();
        }
    }

    /**
     * 从远程配置读取套餐列表，未配置时使用默认值
     * @return json的套餐内容
     */
    @Override
    public final String getSkuConfigJson() {
        RemoteConfigController conf = RemoteConfigController.getInstance();
        // A non-empty remote value is treated as URL-encoded and decoded with URLDecoder, which
        // turns '+' into a space. A null or empty value falls back to the built-in JSON, where
        // "subs.vip.1y.01" is both the only item and the recommended one.
        final String skuConfigStr = conf.getString("PlayIabPromotionProductItems", null);
        String sku;
        if (TextUtils.isEmpty(skuConfigStr)) {
            sku = "{\n" +
                    "  \"iab_product_items\": [\n" +
                    "    {\n" +
                    "      \"iab_item_type\": \"subs\",\n" +
                    "      \"product_item_id\": \"subs.vip.1y.01\",\n" +
                    "      \"subscription_period\": \"1y\",\n" +
                    "      \"support_free_trial\": true,\n" +
                    "      \"free_trial_days\": 3\n" +
                    "    }\n" +
                    "  ],\n" +
                    "  \"recommended_iab_item_id\": \"subs.vip.1y.01\"\n" +
                    "}";
        } else {
            sku = URLDecoder.decode(skuConfigStr);
        }
        return sku;
    }
}
