/*
 * Binds the per-app traffic list of the traffic screen. setTrafficType re-sorts a copy of the list
 * and swaps it in. onBindViewHolder then reads the current type to pick each app's bytes, size
 * text and bar percent. Each bar's percent is measured against the bytes of row 0.
 */
package trafficadapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import antivirus.security.clean.master.battery.ora.R;
import fileutil.PathUtils;
import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import ora.lib.networktraffic.ui.view.NetworkTrafficUsageBarView;
import traffic.ClipboardWatcher;

/**
 * The apps of the network traffic result, most traffic first for the chosen type (0 Wi-Fi,
 * 1 mobile, 2 both), each with its bytes and a bar relative to the top app.
 */
public final class WebResourceFilter extends RecyclerView.Adapter<WebResourceFilter.AppViewHolder> {
    public final NetworkTrafficMainActivity activity;
    public NetworkTrafficMainActivity callback;
    /**
     * The list is replaced as a whole rather than edited in place, so a sort never changes a list
     * that another holder of the old reference may be reading.
     */
    public List<ClipboardWatcher.AppTraffic> appTrafficList = new ArrayList<>();
    public int trafficType;

    public WebResourceFilter(NetworkTrafficMainActivity activity, int trafficType) {
        this.activity = activity;
        this.trafficType = trafficType;
    }

    /** Shows and sorts by this type; the list is re-bound unless only the sort order is asked for. */
    public void setTrafficType(int type, boolean ignoreLoading) {
        this.trafficType = type;
        List<ClipboardWatcher.AppTraffic> list = new ArrayList<>(appTrafficList);
        // Sorts descending on the chosen type's bytes: apps with 5 and 9 bytes come out as 9, then
        // 5.
        Collections.sort(list, (a, b) -> Long.compare(b.bytes(type), a.bytes(type)));
        appTrafficList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than throwing.
        return appTrafficList == null ? 0 : appTrafficList.size();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_network_traffic_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        ClipboardWatcher.AppTraffic app = appTrafficList.get(position);
        holder.labelText.setText(app.label);
        long bytes = app.bytes(trafficType);
        holder.sizeText.setText(PathUtils.formatSize(1, bytes));
        // After setTrafficType has sorted the list, row 0 holds the top app, so this is the
        // largest value in the list.
        long max = appTrafficList.get(0).bytes(trafficType);
        holder.usageBar.mode = trafficType;
        // The bar gets both byte counts and the type as its mode.
        holder.usageBar.primaryTraffic = app.wifiBytes;
        holder.usageBar.mobileTraffic = app.mobileBytes;
        // Multiplies in long before the int cast: 30 bytes against a max of 120 gives 25. A max of
        // zero gives 0 instead of a division by zero.
        holder.usageBar.percent = max <= 0 ? 0 : (int) (bytes * 100 / max);
        holder.usageBar.invalidate();
        Drawable icon = null;
        try {
            icon = activity.getPackageManager().getApplicationIcon(app.packageName);
        } catch (Exception e) {
            // No icon for an app that is gone.
        }
        // Setting null when the lookup failed clears the icon a recycled holder still shows from
        // its previous app.
        holder.iconView.setImageDrawable(icon);
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView labelText;
        public final TextView sizeText;
        public final NetworkTrafficUsageBarView usageBar;

        public AppViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            labelText = itemView.findViewById(R.id.tv_label);
            sizeText = itemView.findViewById(R.id.tv_size);
            usageBar = itemView.findViewById(R.id.v_usage_bar);
        }
    }
}
