/*
 * Demo upgrade screen driven by LicenseUpgradePresenter through the base view methods. It reads
 * its SKU config JSON from the sku_config_json intent extra. initViews builds a title bar with a
 * restore button, an options list, a purchase button and the tip and claim texts.
 * showLoadingPrice, showUpgradeOptions and showUpgradedView switch between the loading, options
 * and upgraded panels. When options arrive, the selected SKU sets the button label and texts
 * through updateClaimTv.
 */
package com.welvelix.license.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import contract.UpgradeBasePresenter;

import com.applovin.impl.dd_2;
import com.applovin.impl.ed_2;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import app.core.ThLogger;
import app.main.listeners.MultiActionClickListener;
import app.messaging.DelegatingHandler;
import licensetext.LicenseTextUtils;
import mvp.RequiresPresenter;
import io.bidmachine.p0_2;
import utils.DensityUtils;
import clicks.PurchaseClickListener;
import compat.ColorCompat;
import license.LicenseInfo;
import license.LicenseSku;
import licenseui.OptionsLayoutManager;
import adapter.OptionsSpacingDecoration;
import adapter.UpgradeOptionsAdapter;

import java.util.ArrayList;

/**
 * This annotation binds the presenter class that is created for this screen.
 */
@RequiresPresenter(LicenseUpgradePresenter.class)
public class DemoLicenseUpgradeActivity extends BaseLicenseUpgradeActivity<UpgradeBasePresenter> {
    /**
     * The logger tag is used for the null-SKU error in updateClaimTv.
     */
    public static final ThLogger LOG = new ThLogger("LicenseUpgradeActivity");
    public View loadingPriceView;
    public TextView offerFullTipsView;
    public TextView claimTextView;
    public View upgradedView;
    public View priceListView;
    /**
     * The activity writes this adapter's items and selectedInfo fields directly and then refreshes
     * the whole list.
     */
    public UpgradeOptionsAdapter upgradeOptionsAdapter;
    public Button purchaseButton;
    public TitleBar titleBar;

    public LicenseSku currentSku;

    @Override
    public final void hideLoadingPrice() {
        loadingPriceView.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void showUpgradeOptions(ArrayList skuList, LicenseInfo selectedLicense) {
        loadingPriceView.setVisibility(View.GONE);
        priceListView.setVisibility(View.VISIBLE);
        titleBar.setLoading(true);

        // The list and selection are replaced wholesale, so a full notifyDataSetChanged is used,
        // which is why that lint warning is suppressed.
        upgradeOptionsAdapter.items = skuList;
        upgradeOptionsAdapter.selectedInfo = selectedLicense;
        upgradeOptionsAdapter.notifyDataSetChanged();
        UpgradeOptionsAdapter adapter = upgradeOptionsAdapter;
        LicenseSku sku;
        // The selected SKU is the item at selectedInfo.index, and only when that index is inside
        // the list. For example, index 2 with three items picks the third SKU. Index -1, index 3,
        // a null list or a null selection give null, and updateClaimTv then only logs.
        LicenseInfo selectedInfo = adapter.selectedInfo;
        int i;
        if (selectedInfo != null) {
            i = selectedInfo.index;
        } else {
            i = -1;
        }
        if (i < 0 || selectedInfo == null) {
            sku = null;
        } else {
            int i2 = selectedInfo.index;
            if (i2 >= 0 && adapter.items != null && adapter.items.size() > i2) {
                sku = (LicenseSku) adapter.items.get(i2);
            } else {
                sku = null;
            }
        }
        updateClaimTv(sku);
    }

    @Override
    public final void showLoadingPrice() {
        loadingPriceView.setVisibility(View.VISIBLE);
        upgradedView.setVisibility(View.GONE);
        priceListView.setVisibility(View.GONE);
        claimTextView.setVisibility(View.GONE);
        titleBar.setLoading(false);
    }

    /**
     * This may return null, in which case the base onCreate throws.
     */
    @Override
    public final String getSkuConfigJson() {
        return getIntent().getStringExtra("sku_config_json");
    }

    @Override
    public final void initViews() {
        setContentView(R.layout.activity_demo_license_upgrade);
        final TitleBar.TitleBarConfigure configure = ((TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar)).getConfigure();
        TitleBar.ButtonItem buttonItem = new TitleBar.ButtonItem();
        // The restore button is added as a title bar item with id 1, and its clicks go to
        // DelegatingHandler.
        buttonItem.id = 1;
        buttonItem.label = new TitleBar.Label(R.string.btn_restore_purchased);
        buttonItem.clickListener = new DelegatingHandler(this);
        configure.titleBar.buttonItems.add(buttonItem);
        final TitleBar titleBar2 = configure.titleBar;
        // The bar is flattened and coloured to match the content background, and refresh applies
        // these field changes.
        titleBar2.elevation = 0.0f;
        titleBar2.backgroundColor = ColorCompat.getColor(this, R.color.th_content_bg);
        titleBar2.titleColor = ColorCompat.getColor(this, R.color.th_text_primary);
        configure.setHomeAsUp(true);
        configure.setOnBackClickListener(new MultiActionClickListener(this, 1));
        titleBar2.refresh();
        this.titleBar = titleBar2;
        loadingPriceView = findViewById(R.id.v_loading_price);
        upgradedView = findViewById(R.id.v_upgraded);
        priceListView = findViewById(R.id.price_list_view);

        upgradeOptionsAdapter = new UpgradeOptionsAdapter(this, new p0_2(this));
        upgradeOptionsAdapter.setHasStableIds(true);

        final ThinkRecyclerView thinkRecyclerView = (ThinkRecyclerView) findViewById(R.id.rv_upgrade_options);
        thinkRecyclerView.setHasFixedSize(true);
        thinkRecyclerView.setLayoutManager(new OptionsLayoutManager(this, 1, false));
        // The 10dp spacing is converted to pixels before it is given to the item decoration.
        int dpToPx = DensityUtils.dpToPx(10.0f);
        thinkRecyclerView.addItemDecoration(new OptionsSpacingDecoration(dpToPx));
        thinkRecyclerView.setAdapter(upgradeOptionsAdapter);

        offerFullTipsView = (TextView) findViewById(R.id.tv_offer_full_tips);
        claimTextView = (TextView) findViewById(R.id.tv_claim);

        purchaseButton = (Button) findViewById(R.id.btn_purchase);
        purchaseButton.setOnClickListener(new PurchaseClickListener(this, 1));

        findViewById(R.id.btn_upgraded).setOnClickListener(new dd_2(this, 1));

        findViewById(R.id.tv_manage_subscription).setOnClickListener(new ed_2(this, 1));
    }

    public final void updateClaimTv(LicenseSku sku) {
        // With no SKU, the button label and texts keep their previous values.
        if (sku == null) {
            LOG.error("updateClaimTv sku == null", null);
            return;
        }

        int text;
        // SKUs with a free trial get a try-for-free label, and all others get upgrade-to-pro.
        if (sku.hasFreeTrial()) {
            text = R.string.try_for_free;
        } else {
            text = R.string.upgrade_to_pro;
        }
        String string = getString(text);
        purchaseButton.setText(string);

        String offerFullTips = LicenseTextUtils.getOfferFullTips(this, sku);
        // Empty tip or claim text hides its view, so no blank line is left behind.
        if (!TextUtils.isEmpty(offerFullTips)) {
            offerFullTipsView.setVisibility(View.VISIBLE);
            offerFullTipsView.setText(offerFullTips);
        } else {
            offerFullTipsView.setVisibility(View.GONE);
        }

        String claimText = LicenseTextUtils.getClaimText(this, sku);
        if (!TextUtils.isEmpty(claimText)) {
            claimTextView.setVisibility(View.VISIBLE);
            claimTextView.setText(claimText);
        } else {
            claimTextView.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void showUpgradedView() {
        // Clearing the adapter empties the option list before the upgraded panel is shown, and the
        // claim and loading views are hidden.
        upgradeOptionsAdapter.items = null;
        upgradeOptionsAdapter.selectedInfo = null;
        upgradeOptionsAdapter.notifyDataSetChanged();
        upgradedView.setVisibility(View.VISIBLE);
        claimTextView.setVisibility(View.GONE);

        loadingPriceView.setVisibility(View.GONE);
        titleBar.setLoading(false);
    }
}
