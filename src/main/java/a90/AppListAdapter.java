/*
 * Shows app notification configs in a RecyclerView and reports row taps to a listener. appList
 * holds every loaded config. appFilter narrows it by a case-insensitive substring match on appName
 * and publishes the result into filteredAppList, which binding, counting and clicks all read.
 * filteredAppList starts empty, so rows appear only once the filter publishes or a caller fills
 * it. A change to enabled reaches a row only when that row is next bound.
 */
package a90;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import antivirus.security.clean.master.battery.ora.R;
import com.welvelix.common.ui.thinklist.ThinkToggleButton;
import notificationconfig.AppNotificationConfig;

/**
 * The notification cleaner's app list: each launchable app with a switch telling whether the
 * cleaner takes its notifications (intercept type 1). While the cleaner is off (enabled false) the
 * rows are dimmed and do not react. The search filter matches the app name.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {

    /** Told when a row is tapped; the row's config and position are passed on. */
    public interface ItemClickListener {
        void onItemClick(AppListAdapter adapter, int position, AppNotificationConfig config);
    }

    public final Context context;
    public ItemClickListener itemClickListener;
    public boolean enabled;
    /** Every app (AppNotificationConfig), as loaded. */
    public List appList = new ArrayList();
    /** The apps shown: every app, or those matching the search keyword. */
    public List filteredAppList = new ArrayList();

    public final Filter appFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // With an empty or null constraint, the appList object itself is published rather than
            // a copy. Later changes to appList therefore also show up in filteredAppList.
            List source = appList;
            if (TextUtils.isEmpty(constraint)) {
                results.values = source;
                results.count = source.size();
                return results;
            }
            // Both the keyword and each name are lowercased with the default locale, so "Cam "
            // matches "Camera". A constraint of only spaces trims to an empty keyword, which every
            // non-null name contains. Apps whose name is null are still dropped.
            String keyword = constraint.toString().toLowerCase(Locale.getDefault()).trim();
            ArrayList matched = new ArrayList();
            for (Object item : source) {
                AppNotificationConfig config = (AppNotificationConfig) item;
                if (config.appName != null && config.appName.toLowerCase(Locale.getDefault()).contains(keyword)) {
                    matched.add(config);
                }
            }
            results.values = matched;
            results.count = matched.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // A null result becomes an empty list, so later binding and counting never meet null
            // from here. Every row is then redrawn.
            filteredAppList = results.values == null ? new ArrayList() : (List) results.values;
            notifyDataSetChanged();
        }
    };

    public AppListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notification_clean_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppNotificationConfig config = (AppNotificationConfig) filteredAppList.get(position);
        holder.name.setText(config.appName);
        try {
            // A package that is no longer installed throws NameNotFoundException. The icon is then
            // cleared, so a reused holder does not keep the previous row's icon.
            holder.icon.setImageDrawable(context.getPackageManager().getApplicationIcon(config.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            holder.icon.setImageDrawable(null);
        }
        // Only interceptType 1 shows the switch as on; any other value shows it off.
        holder.toggle.setToggled(config.interceptType == 1);
        // Opacity and enabled state are set on every bind because holders are reused across rows.
        holder.itemView.setAlpha(enabled ? 1.0f : 0.5f);
        holder.itemView.setEnabled(enabled);
        holder.toggle.setEnabled(enabled);
    }

    @Override
    public int getItemCount() {
        return filteredAppList == null ? 0 : filteredAppList.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon;
        public final TextView name;
        public final ThinkToggleButton toggle;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            name = itemView.findViewById(R.id.tv_name);
            toggle = itemView.findViewById(R.id.tb_intercept);
            // The row takes the tap; the switch only shows the state.
            toggle.setClickable(false);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap can arrive after the filtered list has changed but before the row is rebound.
            // The position is therefore checked against the current count, and NO_POSITION means
            // the holder is not bound.
            int position = getBindingAdapterPosition();
            if (!enabled || position == RecyclerView.NO_POSITION || position >= getItemCount()) {
                return;
            }
            AppNotificationConfig config = (AppNotificationConfig) filteredAppList.get(position);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(AppListAdapter.this, position, config);
            }
        }
    }
}
