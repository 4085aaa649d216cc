/*
 * Holiday sale screen built on the license upgrade base activity. initViews binds the views; the
 * overridden callbacks showLoading and showPrices toggle them, and onProductsLoaded fills the
 * price, discount, struck-through original price, trial button and claim line. getSkuConfigJson
 * supplies the product configuration as JSON, from remote config or a built-in fallback. A back
 * press opens a confirmation dialog instead of leaving. Opening the screen other than from a
 * notification stores the show time in the "main" preferences. onPostCreate ties window insets to
 * the close button's top margin, so it needs initViews to have run first.
 */
package ora.lib.main.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import antivirus.security.clean.master.battery.ora.R;

import upgrade.LicenseUpgradeView;

import app.util2.InstallInfoAction;

import app.browser.callback.HomeClickListener;

import app.main.listeners.ChristmasSaleInsetsListener;
import app.main.listeners.FinishChristmasSaleClickListener;

import app.remoteconfig2.RemoteConfigController;

import com.welvelix.common.ui.dialog.CommonDialogFragment;
import com.welvelix.common.ui.view.FlashButton;
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import licensetext.LicenseTextUtils;

import mvp.RequiresPresenter;

import nestedscroll.ViewCompatHelper;
import nestedscroll.ViewPropertyInfo;

import utils.PackageUtils;

import ui.listener.ThemedClickListener;

import androidx.core.content.ContextCompat;

import license.LicenseDuration;
import license.LicenseInfo;
import license.LicensePrice;
import license.LicenseSku;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

@RequiresPresenter(LicenseUpgradePresenter.class)
public class ChristmasSaleActivity extends BaseLicenseUpgradeActivity<LicenseUpgradeView> {
    public static final int DEFAULT_POSITION = 0;
    public ImageView closeButton;
    public View discountNumberLayout;
    public TextView discountText;
    public View loadingPriceView;
    public TextView originalPriceText;
    public TextView priceText;
    public TextView claimText;
    public FlashButton tryButton;
    /**
     * Null until the first non-empty product list arrives; the trial branch checks it again before
     * use.
     */
    public LicenseSku currentProduct = null;

    /**
     * The boolean travels as an intent extra, and onCreate reads it to decide whether to record
     * the show time.
     */
    public static void launch(Context context, boolean launchedFromAlarmReceiver) {
        Intent intent = new Intent(context, ChristmasSaleActivity.class);
        intent.putExtra("intent_key_jump_from_notification", launchedFromAlarmReceiver);
        if (!(context instanceof Activity)) {
            // FLAG_ACTIVITY_NEW_TASK, needed when not started from an activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public final void onProductsLoaded(ArrayList arrayList, LicenseInfo licenseInfo) {
        // An empty list leaves every price view as it was.
        if (arrayList.isEmpty()) {
            return;
        }
        // The selected index is read as is, so it has to fall inside the loaded list.
        int selectedProductIndex = licenseInfo.selectedIndex;
        LicenseSku product = (LicenseSku) arrayList.get(selectedProductIndex);
        this.currentProduct = product;
        LicensePrice price = product.getPrice();
        final DecimalFormat decimalFormat = new DecimalFormat("0.00");
        LicenseDuration duration = this.currentProduct.getDuration();
        this.priceText.setText(LicenseTextUtils.formatPrice(this, duration, price.formattedPrice));
        LicenseSku licenseSku = this.currentProduct;
        // Without a product discount a fixed 20% is shown. 0.2f widens to about 0.2000000003, and
        // times 100 that truncates to 20, giving "-20%".
        double discountRatio = 0.2f;
        double skuDiscountRate = licenseSku.discountRate;
        if (licenseSku.hasDiscount()) {
            discountRatio = skuDiscountRate;
        }
        this.discountText.setText("-" + ((int) (discountRatio * 100.0d)) + "%");
        // Works back to the pre-discount price from the paid amount. For example, 39.99 / (1 -
        // 0.2) = 49.9875, which "0.00" formats as "49.99" and the currency code prefixes.
        final double amount = price.amount / (1.0d - discountRatio);
        this.originalPriceText.setText(LicenseTextUtils.formatPrice(this, duration, price.getCurrencyCode() + decimalFormat.format(amount)));
        // A trial product gets a two-line button of trial days over the after-trial price; any
        // other product gets the plain upgrade label. A trial with zero days keeps whatever button
        // text was already there.
        if (this.currentProduct != null && this.currentProduct.isTrial()) {
            final int trialDays = this.currentProduct.getTrialDays();
            if (trialDays > 0) {
                String daysTrial = getString(R.string.days_trial, new Object[]{Integer.valueOf(trialDays)});
                String discountedPriceText = InstallInfoAction.join(daysTrial, "\n", getString(R.string.desc_price_trail, new Object[]{LicenseTextUtils.formatPrice(this, duration, price.formattedPrice)}));
                this.tryButton.setText(discountedPriceText);
                // Span ends come from daysTrial and discountedPriceText lengths, so they line up
                // only if the button text starts with daysTrial.
                SpannableStringBuilder text = new SpannableStringBuilder(this.tryButton.getText().toString());
                // First line is 18dp and bold; the rest is 10dp. Every span is exclusive at both
                // ends.
                text.setSpan(new AbsoluteSizeSpan(18, true), 0, daysTrial.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new AbsoluteSizeSpan(10, true), daysTrial.length(), discountedPriceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new StyleSpan(Typeface.BOLD), 0, daysTrial.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.tryButton.setText(text);
            }
        } else {
            this.tryButton.setText(getString(R.string.upgrade_now));
        }
        // The claim line is hidden with INVISIBLE, not GONE, so it keeps its layout space when
        // there is no hint.
        String sub = LicenseTextUtils.getSubHint(this, this.currentProduct);
        if (!TextUtils.isEmpty(sub)) {
            this.claimText.setVisibility(View.VISIBLE);
            this.claimText.setText(sub);
            return;
        }
        this.claimText.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showLoading() {
        // Mirrors showPrices: the loading view and the price views are never visible together.
        this.discountNumberLayout.setVisibility(View.GONE);
        this.priceText.setVisibility(View.INVISIBLE);
        this.originalPriceText.setVisibility(View.INVISIBLE);
        this.loadingPriceView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showPrices() {
        this.discountNumberLayout.setVisibility(View.VISIBLE);
        this.priceText.setVisibility(View.VISIBLE);
        this.originalPriceText.setVisibility(View.VISIBLE);
        this.loadingPriceView.setVisibility(View.GONE);
    }

    @Override
    public final String getSkuConfigJson() {
        // A remote value is expected URL-encoded and is decoded before use. A missing or empty
        // value falls back to a single yearly subscription item that is also the recommended one.
        String skuConfig = RemoteConfigController.getInstance().getString("PlayIabChristmasProductItems", null);
        if (TextUtils.isEmpty(skuConfig)) {
            return "{\n  \"iab_product_items\": [\n    {\n      \"iab_item_type\": \"subs\",\n      \"product_item_id\": \"subs.vip.1y.04\",\n      \"subscription_period\": \"1y\"\n    }\n  ],\n  \"recommended_iab_item_id\": \"subs.vip.1y.04\"\n}";
        }
        return URLDecoder.decode(skuConfig);
    }

    @Override
    public final String getPageName() {
        return "ChristmasSale";
    }

    @Override
    public final int getPromotionType() {
        return 15;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageUtils.setStatusBarTranslucent(getWindow(), false);
        // Bound to this activity's lifecycle; every back press opens the exit dialog and never
        // finishes the screen directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                int defaultPosition = ChristmasSaleActivity.DEFAULT_POSITION;
                new ExitDiscountDialogFragment().showDialog(ChristmasSaleActivity.this, "ConfirmExitDiscountDialogFragment");
            }
        });
        Intent intent = getIntent();
        // A missing extra counts as false, so only launches explicitly flagged as from a
        // notification skip the timestamp. A null intent skips it too.
        if (intent != null && !intent.getBooleanExtra("intent_key_jump_from_notification", false)) {
            long currentTime = System.currentTimeMillis();
            SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;
            // The null checks on preferences and editor turn a missing store into a no-op instead
            // of a crash.
            if (sharedPreferences == null) {
                editor = null;
            } else {
                editor = sharedPreferences.edit();
            }
            if (editor != null) {
                editor.putLong("last_show_christmas_sale_time", currentTime);
                editor.apply();
            }
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The cast assumes the close button sits in a ConstraintLayout. The top margin is read
        // before any inset is applied, so the listener receives the unmodified value.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.closeButton.getLayoutParams();
        int originalMarginTop = params.topMargin;
        View decorView = getWindow().getDecorView();
        ChristmasSaleInsetsListener insetsListener = new ChristmasSaleInsetsListener(this, params, originalMarginTop);
        WeakHashMap<View, ViewPropertyInfo> viewPropertyMap = ViewCompatHelper.viewPropertyMap;
        ViewCompatHelper.WindowInsetsSupport.setInsetsListener(decorView, insetsListener);
    }

    @Override
    public final void initViews() {
        setContentView(R.layout.activity_christmas_sale);
        this.discountNumberLayout = findViewById(R.id.ll_discount_number);
        this.priceText = (TextView) findViewById(R.id.tv_price);
        this.discountText = (TextView) findViewById(R.id.tv_discount);
        TextView textView = (TextView) findViewById(R.id.tv_original_price);
        this.originalPriceText = textView;
        // Strike through the original price
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        this.claimText = (TextView) findViewById(R.id.tv_claim);
        ImageView imageView = (ImageView) findViewById(R.id.iv_close);
        this.closeButton = imageView;
        // Both click listeners carry the action code 1 and receive this activity.
        imageView.setOnClickListener(new ThemedClickListener(this, 1));
        FlashButton flashButton = (FlashButton) findViewById(R.id.btn_try);
        this.tryButton = flashButton;
        flashButton.setFlashEnabled(true);
        this.tryButton.setOnClickListener(new HomeClickListener(this, 1));
        this.loadingPriceView = findViewById(R.id.v_loading_price);
    }

    /**
     * Hosted by ChristmasSaleActivity and shown under the tag "ConfirmExitDiscountDialogFragment"
     * from the back callback.
     */
    public static class ExitDiscountDialogFragment extends CommonDialogFragment.HostedDialogFragment<ChristmasSaleActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.dialog_title_exit_christmas_discount);
            builder.setMessage(R.string.dialog_msg_exit_christmas_discount);
            // The negative button has no listener and only closes the dialog; the positive "give
            // up" button runs the finish listener.
            builder.setNegativeButton(R.string.not_now, null, true);
            builder.setPositiveButton(R.string.give_up, new FinishChristmasSaleClickListener(this));
            return builder.create();
        }

        @Override
        public final void onStart() {
            super.onStart();
            Context context = getContext();
            if (context != null) {
                Dialog dialog = getDialog();
                Objects.requireNonNull(dialog);
                // -2 is DialogInterface.BUTTON_NEGATIVE. The cast relies on builder.create
                // returning an AlertDialog.
                Button negativeButton = ((AlertDialog) dialog).getButton(-2);
                negativeButton.setTextColor(ContextCompat.getColor(context, R.color.th_text_gray));
            }
        }
    }
}
