/*
 * Base adapter that turns the usage entries of usageData into rows. onCreateViewHolder inflates a
 * row and looks up its icon, name and time views once per holder. onBindViewHolder then fills
 * those views for the entry at that position. Rows only appear once a caller has set usageData;
 * until then the item count is zero.
 */
package app.usage.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;
import app.usage.model.AppUsageData;
import ui.util.ViewUtils;
import utils.PackageUtils;

/** Rows of an app diary page: each app's icon, name and time in the foreground. */
public abstract class AppUsageListAdapter extends RecyclerView.Adapter<AppUsageListAdapter.UsageViewHolder> {
    public AppUsageData usageData;

    public static final class UsageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView timeView;

        public UsageViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_app_logo);
            nameView = itemView.findViewById(R.id.tv_app_name);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }

    @Override
    public UsageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView attaches the row itself.
        return new UsageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_app_usage, parent, false));
    }

    @Override
    public void onBindViewHolder(UsageViewHolder holder, int position) {
        AppUsageData.AppUsage usage = usageData.usages.get(position);
        Context context = holder.itemView.getContext();
        String name = PackageUtils.getAppName(context, usage.packageName);
        // Falls back to the raw package name when no app label is found.
        holder.nameView.setText(name != null ? name : usage.packageName);
        holder.timeView.setText(ViewUtils.formatDuration(usage.usageTime));
        try {
            holder.iconView.setImageDrawable(context.getPackageManager().getApplicationIcon(usage.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            // Clears the icon for a package that is no longer installed, so a recycled row does
            // not keep the previous app's icon.
            holder.iconView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null usageData counts as no rows, which keeps onBindViewHolder from ever reading it.
        return usageData == null ? 0 : usageData.size();
    }
}
