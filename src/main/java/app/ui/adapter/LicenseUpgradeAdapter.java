/*
 * Shows purchasable license SKUs as selectable rows on the upgrade screen. Each row has a price, a
 * period label, an optional discount badge, a first-cycle discount text and a secondary price
 * line. The secondary line shows a per-unit price when priceInfo is active and the SKU's duration
 * is longer than its unit, and otherwise a struck-through pre-discount price. Tapping a row
 * records it as selectedPosition, passes the SKU to the activity to refresh its price and claim
 * views, and rebinds all rows so only the selected one is highlighted.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import com.applovin.impl.of_2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;

import licensetext.LicenseTextUtils;

import license.LicenseDuration;
import license.LicenseInfo;
import license.LicensePrice;
import license.LicenseSku;

public final class LicenseUpgradeAdapter extends RecyclerView.Adapter
{
    /**
     * When non-null and active, its unit sets the shorter period used for per-unit prices; null
     * turns per-unit prices off.
     */
    public LicenseInfo priceInfo;
    /**
     * Index of the highlighted row; -1, the starting value, means no row is selected.
     */
    public int selectedPosition;
    public final AppLicenseUpgradeActivity activity;
    public ArrayList items;
    public final of_2 clickHost;
    
    public LicenseUpgradeAdapter(final AppLicenseUpgradeActivity activity, final of_2 clickHost) {
        this.priceInfo = null;
        this.selectedPosition = -1;
        this.activity = activity;
        this.items = new ArrayList();
        this.clickHost = clickHost;
    }
    
    @Override
    public final int getItemCount() {
        final ArrayList items = this.items;
        int size;
        if (items == null) {
            size = 0;
        }
        else {
            size = items.size();
        }
        return size;
    }
    
    @Override
    public final long getItemId(final int n) {
        // Item ids come from the SKU id's hash code, so equal ids map to equal item ids.
        return ((LicenseSku)this.items.get(n)).id.hashCode();
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        final UpgradeOptionViewHolder upgradeOptionViewHolder = (UpgradeOptionViewHolder)holder;
        final LicenseSku licenseSku = (LicenseSku)this.items.get(n);
        final boolean selected = this.selectedPosition == n;
        final LicensePrice price = licenseSku.getPrice();
        final Currency instance = Currency.getInstance(price.currencyCode);
        final LicenseDuration duration = licenseSku.getDuration();
        // Prices always show two decimals, prefixed by the symbol of the price's currency; for
        // example, 4.5 in a dollar price becomes $4.50.
        final DecimalFormat decimalFormat = new DecimalFormat("0.00");
        final double amount = price.amount;
        final StringBuilder sb = new StringBuilder();
        sb.append(instance.getSymbol());
        sb.append(decimalFormat.format(amount));
        final String string = sb.toString();
        final TextView priceView = upgradeOptionViewHolder.priceView;
        final View contentView = upgradeOptionViewHolder.contentView;
        final TextView periodView = upgradeOptionViewHolder.periodView;
        final TextView discountView = upgradeOptionViewHolder.discountView;
        final TextView firstCycleDiscountView = upgradeOptionViewHolder.firstCycleDiscountView;
        priceView.setText(string);
        final TextView originalPriceView = upgradeOptionViewHolder.originalPriceView;
        // Hidden first, so a recycled row shows the secondary line only if one of the branches
        // below fills it.
        originalPriceView.setVisibility(View.GONE);
        final LicenseInfo priceInfo = this.priceInfo;
        final AppLicenseUpgradeActivity activity = this.activity;
        // Whether the price per shorter period is shown instead of the original price
        boolean showsUnitPrice = false;
        if (priceInfo != null && priceInfo.active) {
            final LicenseDuration.DurationUnit unit = priceInfo.unit;
            if (duration != null) {
                final LicenseDuration.DurationUnit unit2 = duration.unit;
                // Lifetime durations, and durations not longer than the unit, skip this, so they
                // get no per-unit line.
                if (unit2 != LicenseDuration.DurationUnit.LIFETIME && unit2.getLength() > unit.getLength()) {
                    final LicenseDuration licenseDuration = new LicenseDuration(unit, 1);
                    final int totalLength = duration.getLength();
                    // Example: an amount of 24.00 over a duration 12 times as long as one unit
                    // gives 24.00 / (12 × L) × L = 2.00, shown as '= ' followed by the formatted
                    // per-duration text.
                    final double pricePerLength = amount / totalLength;
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append(instance.getSymbol());
                    sb2.append(decimalFormat.format(licenseDuration.getLength() * pricePerLength));
                    final String string2 = sb2.toString();
                    originalPriceView.setText("= " + LicenseTextUtils.formatPricePerDuration(activity, licenseDuration, string2));
                    originalPriceView.setVisibility(View.VISIBLE);
                    showsUnitPrice = true;
                }
            }
        }
        final double discount = licenseSku.discount;
        int visibility;
        // Discounts of 0.009 or less count as none and hide the badge.
        if (discount > 0.009) {
            // The pre-discount price shares its view with the per-unit price, so it appears only
            // when that line is unused. The 1 - discount check keeps the division away from zero.
            // Example: an amount of 30.00 with a discount of 0.4 gives 30 / 0.6 = 50.00.
            if (!showsUnitPrice && 1.0 - discount > 0.001) {
                final StringBuilder sb3 = new StringBuilder();
                sb3.append(instance.getSymbol());
                sb3.append(decimalFormat.format(amount / (1.0 - discount)));
                final String string3 = sb3.toString();
                originalPriceView.setText(string3);
                // The strike-through flag is added to the existing flags rather than replacing
                // them.
                originalPriceView.getPaint().setFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                originalPriceView.setVisibility(View.VISIBLE);
            }
            if (discount > 0.0 && discount < 1.0) {
                // Locale.US fixes the number format; a discount of 0.4 renders as -40%.
                discountView.setText(String.format(Locale.US, "-%.0f%%", discount * 100.0));
                discountView.setVisibility(View.VISIBLE);
            }
            else {
                discountView.setVisibility(View.GONE);
            }
        }
        else {
            discountView.setVisibility(View.GONE);
        }
        // The period label is the duration label followed by ': '; with no duration the label is
        // hidden.
        if (duration != null) {
            final StringBuilder sb5 = new StringBuilder();
            sb5.append(LicenseTextUtils.getDurationLabel(activity, duration));
            sb5.append(": ");
            periodView.setText(sb5.toString());
        }
        else {
            periodView.setVisibility(View.GONE);
        }
        // Empty or null text hides the first-cycle line (8 is View.GONE, 0 is View.VISIBLE).
        final String firstCycleDiscountText = LicenseTextUtils.getFirstCycleDiscountDescription(firstCycleDiscountView.getContext(), licenseSku);
        if (!TextUtils.isEmpty(firstCycleDiscountText)) {
            firstCycleDiscountView.setText(firstCycleDiscountText);
            visibility = 0;
        }
        else {
            visibility = 8;
        }
        firstCycleDiscountView.setVisibility(visibility);
        // The selected row uses the bg_recommend_list_item background and highlight_sku_color for
        // its four price texts, and the return skips the unselected styling below.
        if (selected) {
            contentView.setBackground(x2.a_2.getDrawable(activity, R.drawable.bg_recommend_list_item));
            final int highlightColor = x2.a_2.getColor(activity, R.color.highlight_sku_color);
            periodView.setTextColor(highlightColor);
            priceView.setTextColor(highlightColor);
            originalPriceView.setTextColor(highlightColor);
            firstCycleDiscountView.setTextColor(highlightColor);
            return;
        }
        contentView.setBackground(x2.a_2.getDrawable(activity, R.drawable.bg_list_item_upgrade_license));
        final int mainColor = x2.a_2.getColor(activity, R.color.text_main);
        final int lightColor = x2.a_2.getColor(activity, R.color.text_light);
        periodView.setTextColor(mainColor);
        priceView.setTextColor(mainColor);
        originalPriceView.setTextColor(lightColor);
        firstCycleDiscountView.setTextColor(lightColor);
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Inflates list_item_upgrade_option against the parent without attaching it, as
        // RecyclerView requires.
        return new UpgradeOptionViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.list_item_upgrade_option, viewGroup, false));
    }
    
    /**
     * An inner class, so the click handler can reach the adapter's items, selection and host; the
     * whole row view is the click target.
     */
    public final class UpgradeOptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public final TextView periodView;
        public final TextView priceView;
        public final TextView originalPriceView;
        public final TextView discountView;
        public final TextView firstCycleDiscountView;
        public final View contentView;
        
        public UpgradeOptionViewHolder(final View view) {
            super(view);
            this.periodView = (TextView)view.findViewById(R.id.tv_period);
            this.priceView = (TextView)view.findViewById(R.id.tv_price);
            this.originalPriceView = (TextView)view.findViewById(R.id.tv_original_or_unit_price);
            this.discountView = (TextView)view.findViewById(R.id.tv_discount);
            this.firstCycleDiscountView = (TextView)view.findViewById(R.id.tv_first_cycle_discount_desc);
            this.contentView = view.findViewById(R.id.rl_content);
            view.setOnClickListener(this);
        }
        
        @Override
        @SuppressLint({ "NotifyDataSetChanged" })
        public final void onClick(final View view) {
            final LicenseUpgradeAdapter adapter = LicenseUpgradeAdapter.this;
            final of_2 clickHost = adapter.clickHost;
            if (clickHost != null && adapter.items != null) {
                // getBindingAdapterPosition is -1 when the holder is no longer bound, and the
                // upper check covers a list that has shrunk; both cases ignore the click.
                final int bindingAdapterPosition = this.getBindingAdapterPosition();
                if (bindingAdapterPosition >= 0) {
                    if (bindingAdapterPosition < adapter.getItemCount()) {
                        final LicenseSku selectedItem = (LicenseSku)adapter.items.get(this.getBindingAdapterPosition());
                        final AppLicenseUpgradeActivity activity = (AppLicenseUpgradeActivity)clickHost.a;
                        activity.selectedItem = selectedItem;
                        activity.updatePriceViews(selectedItem);
                        activity.updateClaimText(selectedItem);
                        adapter.selectedPosition = bindingAdapterPosition;
                        // Rebinding every row repaints both the old and the new selection.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
