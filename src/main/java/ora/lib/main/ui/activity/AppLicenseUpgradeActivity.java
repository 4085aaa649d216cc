/*
 * Presents the paid upgrade screen, with LicenseUpgradePresenter attached through the annotation.
 * getSkuConfigJson supplies the product list, taken from remote config or a built-in JSON
 * fallback. initViews builds the title bar, the option list and the purchase button. The view
 * callbacks move the screen between a loading state, the option list and an upgraded state.
 * Leaving is guarded: users who are not ad-free get a confirmation dialog on back, and finish may
 * open the one-off sale screen.
 */
package ora.lib.main.ui.activity;

import ad.appopen.AdActivityCallbacks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;

import app.main.listeners.ActivityActionClickListener;
import app.main.listeners.FinishActivityClickListener;
import app.main.listeners.NonScrollableLayoutManager;
import app.main.listeners.PurchaseClickListener;

import app.remoteconfig2.RemoteConfigController;

import app.ui.adapter.LicenseUpgradeAdapter;

import upgrade.LicenseUpgradeView;

import com.applovin.impl.of_2;
import com.applovin.impl.qf_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.m2_2;
import com.welvelix.common.ui.dialog.ThDialogFragment;
import com.welvelix.common.ui.view.FlashButton;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import decoration.SpacingItemDecoration;

import java.net.URLDecoder;
import java.util.ArrayList;

import utils.DensityUtils;

import licensetext.LicenseTextUtils;

import mvp.RequiresPresenter;

import x40.AdFreeChecker;

import license.LicenseInfo;
import license.LicenseSku;

import app.home.MainClickListener;

@RequiresPresenter(LicenseUpgradePresenter.class)
public class AppLicenseUpgradeActivity extends BaseLicenseUpgradeActivity<LicenseUpgradeView> implements AdActivityCallbacks {
    public static final ThLogger logger = new ThLogger("AppLicenseUpgradeActivity");
    public TitleBar titleBar;
    public View loadingView;
    public View upgradeOptionsView;
    public View upgradedView;
    public TextView claimView;
    public TextView detailsView;
    public FlashButton purchaseButton;
    public LicenseUpgradeAdapter adapter;
    public ThinkRecyclerView optionsRecyclerView;
    public LicenseSku selectedItem;

    @Override
    public final int getPurchaseSourceId() {
        return 15;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enabled from the start and tied to this activity's lifecycle, so it replaces the default
        // back handling. Ad-free users leave at once; everyone else sees the exit confirmation
        // dialog.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (AdFreeChecker.isAdFree()) {
                    finish();
                } else {
                    new ConfirmExitLicenseUpgradeDialogFragment().showDialog(AppLicenseUpgradeActivity.this, "ConfirmExitLicenseUpgradeDialogFragment");
                }
            }
        });
    }

    @Override
    public final String getSkuConfigJson() {
        // The remote value PlayIabProductItems takes priority. With a null default, a missing key
        // falls through to the built-in JSON below.
        String s = RemoteConfigController.getInstance().getString("PlayIabProductItems", null);
        if (TextUtils.isEmpty(s)) {
            // Fallback catalogue with four products: monthly, three-month at discount 0.35, yearly
            // with a 3-day free trial at 0.7, and a lifetime one-time purchase at 0.75. The yearly
            // plan is the recommended item.
            s = "{\n" +
                    "  \"iab_product_items\": [\n" +
                    "    {\n" +
                    "      \"iab_item_type\": \"subs\",\n" +
                    "      \"product_item_id\": \"subs.vip.1m.01\",\n" +
                    "      \"subscription_period\": \"1m\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"iab_item_type\": \"subs\",\n" +
                    "      \"product_item_id\": \"subs.vip.3m.01\",\n" +
                    "      \"subscription_period\": \"3m\",\n" +
                    "      \"discount_percent\": 0.35\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"iab_item_type\": \"subs\",\n" +
                    "      \"product_item_id\": \"subs.vip.1y.01\",\n" +
                    "      \"subscription_period\": \"1y\",\n" +
                    "      \"support_free_trial\": true,\n" +
                    "      \"free_trial_days\": 3,\n" +
                    "      \"discount_percent\": 0.7\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"iab_item_type\": \"iap\",\n" +
                    "      \"product_item_id\": \"iap.vip.lifetime.01\",\n" +
                    "      \"discount_percent\": 0.75\n" +
                    "    }\n" +
                    "  ],\n" +
                    "  \"recommended_iab_item_id\": \"subs.vip.1y.01\"\n" +
                    "}";
        } else {
            // Only the remote value is URL-decoded, so a stored "%7B" becomes "{" before parsing.
            // The built-in fallback is already plain JSON and skips this step.
            s = URLDecoder.decode(s);
        }
        return s;
    }

    @Override
    public final void finish() {
        super.finish();
        // This runs on every call to finish, including the one from the back callback. Only users
        // who are not ad-free may be sent on to the one-off sale screen.
        if (!AdFreeChecker.isAdFree()) {
            SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
            // Missing preferences and a missing shud_show_suggest_one_off_sale key both count as
            // true. The sale screen is skipped only when that flag was stored as false.
            boolean b = preferences == null || preferences.getBoolean("shud_show_suggest_one_off_sale", true);
            if (b) {
                SuggestOneSaleActivity.launch(this);
            }
        }
    }

    @Override
    public final void initViews() {
        setContentView(R.layout.activity_upgrade_license);

        titleBar = findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        TitleBar.ButtonItem storeItem = new TitleBar.ButtonItem();
        storeItem.type = 1;
        storeItem.text = new TitleBar.TextSource(R.string.btn_restore_purchased);
        storeItem.clickListener = new qf_2(this, 7);
        // The restore-purchases button is appended to the title bar's button items.
        // showLoadingPrice and showUpgraded later switch the title bar's right button on and off.
        configure.titleBar.buttonItems.add(storeItem);
        configure.titleBar.shadowElevation = 0.0F;
        configure.titleBar.backgroundColor = ContextCompat.getColor(this, R.color.transparent);
        configure.setTransparentStyle(true);
        configure.titleBar.titleColor = ContextCompat.getColor(configure.titleBar.getContext(), antivirus.security.clean.master.battery.ora.R.color.black);
        configure.setBackListener(new MainClickListener(this, 1));
        // update() applies the fields written directly on configure.titleBar above: elevation,
        // background colour and title colour.
        configure.titleBar.update();

        upgradeOptionsView = findViewById(R.id.ll_upgrade_options);
        loadingView = findViewById(R.id.v_loading_price);
        upgradedView = findViewById(R.id.v_upgraded);
        claimView = findViewById(R.id.tv_claim);
        optionsRecyclerView = findViewById(R.id.rv_upgrade_options);
        detailsView = findViewById(R.id.tv_details);
        purchaseButton = findViewById(R.id.btn_purchase);

        optionsRecyclerView.setHasFixedSize(true);

        findViewById(R.id.btn_upgraded).setOnClickListener(new m2_2(this, 1));
        findViewById(R.id.tv_manage_subscription).setOnClickListener(new ActivityActionClickListener(this, 0));

        NonScrollableLayoutManager linearLayoutManager = new NonScrollableLayoutManager(this, RecyclerView.VERTICAL, false);
        optionsRecyclerView.setLayoutManager(linearLayoutManager);
        // The 8 dp gap between options is converted to pixels for the current screen density
        // before it is used as item spacing.
        int spacing = DensityUtils.dpToPx(8f);
        optionsRecyclerView.addItemDecoration(new SpacingItemDecoration(spacing));
        adapter = new LicenseUpgradeAdapter(this, new of_2(this));
        // Stable ids let RecyclerView match item views by id across the full notifyDataSetChanged
        // refresh in showLicenseSkus.
        adapter.setHasStableIds(true);
        optionsRecyclerView.setAdapter(adapter);

        purchaseButton.setFlashEnabled(true);
        purchaseButton.setOnClickListener(new PurchaseClickListener(this));
    }

    @Override
    public final void showLoadingPrice() {
        // Shows the price spinner, hides the upgraded panel and the claim text, and shows the
        // title bar's right button.
        loadingView.setVisibility(View.VISIBLE);
        upgradedView.setVisibility(View.GONE);
        claimView.setVisibility(View.GONE);
        titleBar.setRightButtonVisible(true);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void showLicenseSkus(ArrayList licenseSkuList, LicenseInfo licenseInfo) {
        loadingView.setVisibility(View.GONE);
        upgradeOptionsView.setVisibility(View.VISIBLE);

        // The adapter's data fields are replaced directly, so a full notifyDataSetChanged is
        // needed for the list to redraw.
        adapter.items = licenseSkuList;
        adapter.priceInfo = licenseInfo;
        adapter.selectedPosition = licenseInfo.recommendedIndex;
        adapter.notifyDataSetChanged();

        // The preselected product is looked up again with bounds checks. A negative index, or one
        // not below the list size, gives null, and the two update methods then leave their views
        // untouched. With recommendedIndex 2 and four products, the third product is chosen.
        int selectedPosition = adapter.priceInfo != null ? adapter.priceInfo.recommendedIndex : -1;
        LicenseSku item = selectedPosition >= 0 && adapter.priceInfo.recommendedIndex >= 0
                && adapter.items != null && adapter.items.size() > adapter.priceInfo.recommendedIndex
                ? (LicenseSku) adapter.items.get(adapter.priceInfo.recommendedIndex) : null;

        selectedItem = item;
        updatePriceViews(item);
        updateClaimText(item);
    }

    @Override
    public final void showUpgraded() {
        loadingView.setVisibility(View.GONE);
        upgradedView.setVisibility(View.VISIBLE);
        // The upgraded panel replaces both the loading view and the options, and the title bar's
        // right button is hidden.
        upgradeOptionsView.setVisibility(View.GONE);
        titleBar.setRightButtonVisible(false);
    }

    @Override
    public final void hideLoadingPrice() {
        loadingView.setVisibility(View.GONE);
    }

    public final void updateClaimText(LicenseSku item) {
        // With no selection the claim view keeps whatever state it had.
        if (item == null) {
            return;
        }

        String claim = LicenseTextUtils.getClaimText(this, item);
        if (!TextUtils.isEmpty(claim)) {
            claimView.setVisibility(View.VISIBLE);
            claimView.setText(claim);
        } else {
            // INVISIBLE rather than GONE keeps the view's space in the layout, so the content
            // below does not shift when a product has no claim text.
            claimView.setVisibility(View.INVISIBLE);
        }
    }

    public static void start(Context context, String scene) {
        Intent intent = new Intent(context, AppLicenseUpgradeActivity.class);
        intent.putExtra("purchase_scene", scene);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK. From an Activity, the screen joins the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public final void updatePriceViews(LicenseSku licenseSku) {
        if (licenseSku == null) {
            return;
        }

        // Products with a free trial show their trial length on the button, such as 3 days for the
        // built-in yearly plan. All others show the plain upgrade text.
        purchaseButton.setText(!licenseSku.isFreeTrialSupported() ?
                getString(R.string.upgrade_to_pro)
                : getString(R.string.days_trial, licenseSku.getFreeTrialDays()));

        String licenseTexts = LicenseTextUtils.getDetailsText(this, licenseSku);
        if (!TextUtils.isEmpty(licenseTexts)) {
            detailsView.setVisibility(View.VISIBLE);
            detailsView.setText(licenseTexts);
        } else {
            detailsView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The continue button has no listener and only closes the dialog. The abort button is handed
     * to FinishActivityClickListener with this fragment.
     */
    public static class ConfirmExitLicenseUpgradeDialogFragment extends ThDialogFragment.HostDialogFragment<AppLicenseUpgradeActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThDialogFragment.Builder builder = new ThDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.title_confirm_exit_license_upgrade);
            builder.setMessage(R.string.msg_confirm_exit_license_upgrade);
            builder.setPositiveButton(R.string.th_continue, null, true);
            builder.setNegativeButton(R.string.abort_confirm_exit_license_upgrade, new FinishActivityClickListener(this));
            return builder.create();
        }
    }


}
