/*
 * Lists the license offers and highlights one of them. Each row shows price, optional period,
 * discount and first-cycle text for a LicenseSku from items. Until the user taps,
 * getSelectedPosition falls back to the index of selectedInfo, the recommended offer. A tap
 * records the row, passes its sku to clickHost, and redraws all rows so exactly that row keeps the
 * highlight background and colors.
 */
package adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity;

import io.bidmachine.p0_2;

import java.util.List;
import java.util.Locale;

import license.LicenseInfo;
import license.LicenseSku;
import licensetext.LicenseTextUtils;

/**
 * The demo upgrade screen's list of offered skus. The row of {@link #selectedInfo} (the
 * recommended one) is highlighted until the user taps another row; a tap hands the sku to the
 * click host, which shows its claim text and buys it on "purchase".
 */
public final class UpgradeOptionsAdapter extends RecyclerView.Adapter<UpgradeOptionsAdapter.OptionViewHolder> {
    public final DemoLicenseUpgradeActivity activity;
    /**
     * Receives the tapped sku through onOptionSelected. May be null.
     */
    public final p0_2 clickHost;
    /**
     * Holds LicenseSku entries. A null list shows no rows.
     */
    public List items;
    /**
     * Marks the recommended offer. Its index decides the highlight until the user taps a row.
     */
    public LicenseInfo selectedInfo;
    /** The row the user tapped, or -1 while the recommended row is shown as selected. */
    public int selectedPosition = -1;

    public UpgradeOptionsAdapter(DemoLicenseUpgradeActivity activity, p0_2 clickHost) {
        this.activity = activity;
        this.clickHost = clickHost;
    }

    /**
     * A tapped row wins over the recommended one. With no tap and selectedInfo.index 2, row 2 is
     * highlighted. After a tap on row 0, row 0 is.
     */
    public int getSelectedPosition() {
        if (selectedPosition >= 0) {
            return selectedPosition;
        }
        return selectedInfo != null ? selectedInfo.index : -1;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Derived from the sku id, so the same offer keeps its id when its position changes.
        return ((LicenseSku) items.get(position)).id.hashCode();
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(activity).inflate(R.layout.list_item_upgrade_option, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        LicenseSku sku = (LicenseSku) items.get(position);
        holder.priceView.setText(sku.getPrice().formattedPrice);
        if (sku.getDuration() != null) {
            holder.periodView.setVisibility(View.VISIBLE);
            // Adds ": " so the period label reads as a prefix to the price.
            holder.periodView.setText(LicenseTextUtils.getDurationLabel(activity, sku.getDuration()) + ": ");
        } else {
            holder.periodView.setVisibility(View.GONE);
        }
        // Hidden on every bind.
        holder.originalPriceView.setVisibility(View.GONE);
        // Shown only for a fraction below 1.0. A discount of 0.3 becomes "-30%". Locale.US keeps
        // the digits Western.
        if (sku.hasDiscount() && sku.discount < 1.0) {
            holder.discountView.setText(String.format(Locale.US, "-%.0f%%", sku.discount * 100.0));
            holder.discountView.setVisibility(View.VISIBLE);
        } else {
            holder.discountView.setVisibility(View.GONE);
        }
        String firstCycle = LicenseTextUtils.getFirstCycleDiscountDescription(activity, sku);
        // A null or empty description hides the line.
        if (!TextUtils.isEmpty(firstCycle)) {
            holder.firstCycleDiscountView.setText(firstCycle);
            holder.firstCycleDiscountView.setVisibility(View.VISIBLE);
        } else {
            holder.firstCycleDiscountView.setVisibility(View.GONE);
        }
        boolean selected = position == getSelectedPosition();
        // Background and both text colors are set in both branches, because a reused holder may
        // still show the previous row's highlight.
        holder.contentView.setBackground(ContextCompat.getDrawable(activity,
                selected ? R.drawable.bg_recommend_list_item : R.drawable.bg_list_item_upgrade_license));
        int color = ContextCompat.getColor(activity, selected ? R.color.highlight_sku_color : R.color.text_main);
        holder.periodView.setTextColor(color);
        holder.priceView.setTextColor(color);
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView periodView;
        public final TextView priceView;
        public final TextView originalPriceView;
        public final TextView discountView;
        public final TextView firstCycleDiscountView;
        public final View contentView;

        public OptionViewHolder(View view) {
            super(view);
            periodView = view.findViewById(R.id.tv_period);
            priceView = view.findViewById(R.id.tv_price);
            originalPriceView = view.findViewById(R.id.tv_original_or_unit_price);
            discountView = view.findViewById(R.id.tv_discount);
            firstCycleDiscountView = view.findViewById(R.id.tv_first_cycle_discount_desc);
            contentView = view.findViewById(R.id.rl_content);
            view.setOnClickListener(this);
        }

        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            // Ignores taps on rows being removed or beyond the current list.
            if (items == null || position < 0 || position >= getItemCount()) {
                return;
            }
            // Set before calling the host, so a redraw the host triggers already highlights this
            // row.
            selectedPosition = position;
            if (clickHost != null) {
                clickHost.onOptionSelected((LicenseSku) items.get(position));
            }
            // Every row is redrawn so the previously highlighted row loses its highlight.
            notifyDataSetChanged();
        }
    }
}
