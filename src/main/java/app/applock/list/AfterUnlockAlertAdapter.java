/*
 * Shows break-in alerts as rows with a photo thumbnail, app icon, tip text and time, plus one
 * trailing "check more" row when the shared AlertListState says more alerts exist. Both the row
 * count and the view type are read from data, so data has to be set before the RecyclerView
 * queries the adapter. Tapping an alert row opens the detail activity with the alert's photo path,
 * time and package name as extras. Tapping the check-more row opens the full alert list activity
 * and finishes the current one. Both clicks do nothing while listener is null.
 */
package app.applock.list;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import app.applock.model.AfterUnlockAlertItem;
import app.applock.model.AppIconModel;
import fileutil.PathUtils;
import app.util.ColorUtils;
import ora.lib.applock.ui.activity.AfterUnlockListener;
import ora.lib.applock.ui.activity.BreakInAlertDetailActivity;
import ora.lib.applock.ui.activity.BreakInAlertListActivity;
import ora.lib.applock.ui.activity.BreakInAlertsAfterUnlockActivity;

public final class AfterUnlockAlertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used as the Context for string resources and date formatting in onBindViewHolder, so it must
     * be set before any row is bound.
     */
    public BreakInAlertsAfterUnlockActivity activity;
    /**
     * Holds the alert list and the hasMore flag that getItemCount and getItemViewType both read.
     */
    public AlertListState data;
    public AfterUnlockListener listener;

    @Override
    public final int getItemCount() {
        // A null state or an empty alert list gives zero rows even when hasMore is true, so the
        // check-more row never appears on its own.
        if (data == null || ColorUtils.isNullOrEmpty(data.alerts)) {
            return 0;
        } else if (data.hasMore) {
            // One extra slot holds the check-more row. With 3 alerts and hasMore set, the count is
            // 4: positions 0 to 2 are alerts and position 3 is the footer.
            return data.alerts.size() + 1;
        } else {
            return data.alerts.size();
        }
    }

    /**
     * The elements of alerts are cast to AfterUnlockAlertItem when a row is bound and when it is
     * clicked, so the list must hold only that type.
     */
    public static final class AlertListState {
        public ArrayList alerts;
        public boolean hasMore;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the last position, and only when hasMore is set, gets type 1 (check more). Every
        // other position gets type 0 (alert).
        if (data.hasMore && position == getItemCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 inflates the check-more layout. Every other type inflates the alert detail
        // layout.
        if (viewType == 1) {
            return new CheckMoreViewHolder(com.google.android.material.datepicker.c_2.b(parent,
                    R.layout.list_item_break_in_check_more, parent, false));
        }
        return new AlertViewHolder(com.google.android.material.datepicker.c_2.b(parent,
                R.layout.list_item_break_in_alert_detail, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context context = activity;
        // Check-more holders have nothing to bind. Since the footer is always last, an alert row's
        // position indexes alerts directly.
        if (holder instanceof AlertViewHolder) {
            AlertViewHolder alertViewHolder = (AlertViewHolder) holder;
            ImageView appIcon = alertViewHolder.appIcon;
            ImageView thumbnail = alertViewHolder.thumbnail;
            AfterUnlockAlertItem item = (AfterUnlockAlertItem) data.alerts.get(position);
            // A null or empty app name falls back to the literal "app" in the tip text.
            String appName = TextUtils.isEmpty(item.appName) ? "app" : item.appName;
            TextView desc = alertViewHolder.descView;
            Object[] args = new Object[]{appName};
            // The tip is formatted with the app name and then parsed as HTML, so markup in the
            // string resource renders as styled text.
            desc.setText(Html.fromHtml(context.getString(R.string.break_in_alert_tip, args)));
            String timeText = PathUtils.formatDateTime(context, item.timestamp);
            alertViewHolder.timeView.setText(timeText);
            File photoFile = new File(item.photoPath);
            // Glide loads the photo file and the package's icon, through AppIconModel, into the
            // two image views.
            Glide.with(thumbnail.getContext()).load(photoFile).into(thumbnail);
            Glide.with(appIcon.getContext()).load(new AppIconModel(item.packageName)).into(appIcon);
        }
    }

    public final class CheckMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CheckMoreViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            AfterUnlockListener listener = AfterUnlockAlertAdapter.this.listener;
            if (listener != null) {
                // Finishing after the start means the back button does not return to this screen.
                final BreakInAlertsAfterUnlockActivity activity = listener.activity;
                activity.startActivity(new Intent(activity, BreakInAlertListActivity.class));
                activity.finish();
            }
        }
    }

    public final class AlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView appIcon;
        public final ImageView thumbnail;
        public final TextView descView;
        public final TextView timeView;

        public AlertViewHolder(View itemView) {
            super(itemView);

            this.appIcon = itemView.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_app_icon);
            this.thumbnail = itemView.findViewById(R.id.riv_break_in_alert);
            this.descView = itemView.findViewById(R.id.tv_desc);
            this.timeView = itemView.findViewById(R.id.tv_time);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // NO_POSITION means the row has no current adapter position, so the click is ignored
            // instead of indexing alerts with -1.
            int bindingAdapterPosition = getBindingAdapterPosition();
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                return;
            }

            AfterUnlockListener listener = AfterUnlockAlertAdapter.this.listener;
            if (listener != null) {
                AlertListState adapterState = AfterUnlockAlertAdapter.this.data;
                AfterUnlockAlertItem alertItem = (AfterUnlockAlertItem) adapterState.alerts.get(bindingAdapterPosition);
                Context context = listener.activity;
                Intent intent = new Intent(context, BreakInAlertDetailActivity.class);
                // The extras use the keys "photo_path", "time" and "package_name", the same keys
                // BreakInAlertAdapter sends to the detail activity.
                intent.putExtra("photo_path", alertItem.photoPath);
                intent.putExtra("time", alertItem.timestamp);
                intent.putExtra("package_name", alertItem.packageName);
                context.startActivity(intent);
            }
        }
    }
}
