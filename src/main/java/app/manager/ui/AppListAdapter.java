/*
 * Shows the installed-app list in a RecyclerView, with text search, per-row selection, partial row
 * refreshes and a tap that opens an app info sheet. setAppList stores the full list and shows a
 * copy of it, and the filter later swaps in the rows whose name or search name contains the query.
 * Each bind reads the row from filteredApps and takes size and last-used time from the storage and
 * last-used singletons unless usageAccessGranted is false. Selection state is not kept here: it
 * lives in the host activity's selectedPackages set, reached by casting selectionCallback, so the
 * checkbox shows that set on every bind.
 */
package app.manager.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import fileutil.PathUtils;
import model.AppInfo;
import app.manager.presenter.AppInstallReceiver;
import app.manager.presenter.AppListPresenter;
import app.usage.manager.AppLastUsedManager;
import app.usage.manager.AppStorageManager;
import utils.DensityUtils;
import util.FileSizeFormatter;

import ui.common.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.view.ThinkRecyclerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.common.ui.view.ImageCheckBox;

public final class AppListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> implements ThinkRecyclerView.EmptyAware, Filterable {
    /**
     * Full, unfiltered list that the filter searches; after setAppList it is never null.
     */
    public List<AppInfo> allApps;
    /**
     * Rows actually displayed; every position-based method indexes into this list, never into
     * allApps.
     */
    public ArrayList filteredApps;
    /**
     * While true, isEmpty reports false so the empty view stays hidden; the pager adapter sets it
     * from the host's loading state.
     */
    public boolean initialLoad = true;
    /**
     * Presenter that receives row taps; taps are ignored while it is null.
     */
    public AppListPresenter callback;
    public final FragmentActivity activity;
    public final SelectionCallback selectionCallback;
    /**
     * Picks which detail line onCreateViewHolder makes fully opaque: 1 install date, 2 size, 3
     * last used; any other value leaves all three at the layout's alpha.
     */
    public final int displayMode;
    /**
     * Position to package last bound there; kept in step with packageToPosition by
     * onBindViewHolder and cleared by setAppList.
     */
    public final SparseArray<String> positionToPackage;
    /**
     * Reverse of positionToPackage: package name to the Integer position it was last bound at.
     */
    public final HashMap packageToPosition;
    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, so only publishResults touches filteredApps.
     */
    public final Filter filter = new Filter() {
        @Override
        public final FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            List<AppInfo> list = AppListAdapter.this.allApps;
            // An empty or null query returns allApps itself, not a copy, with count 0 when the
            // list is null.
            if (TextUtils.isEmpty(charSequence)) {
                results.values = list;
                results.count = list != null ? list.size() : 0;
                return results;
            }
            // Case is folded with the default locale and matching is a substring test, e.g. query
            // "cam" matches appName "Camera".
            String query = charSequence.toString().toLowerCase();
            ArrayList newFileredList = new ArrayList<>();
            for (AppInfo packageInfo : list) {
                String appName = packageInfo.appName;
                // A row is only considered when both appName and searchName are non-null, even if
                // only one of them would match.
                if (appName != null && packageInfo.searchName != null && (appName.toLowerCase().contains(query) || packageInfo.searchName.toLowerCase().contains(query))) {
                    newFileredList.add(packageInfo);
                }
            }
            results.values = newFileredList;
            results.count = newFileredList.size();
            return results;
        }

        @Override
        public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // No matches gives a fresh empty list, so filteredApps stays non-null; otherwise an
            // empty query leaves filteredApps and allApps as the same list object.
            if (filterResults.count <= 0) {
                AppListAdapter.this.filteredApps = new ArrayList<>();
            } else {
                AppListAdapter.this.filteredApps = (ArrayList) filterResults.values;
            }
            AppListAdapter.this.notifyDataSetChanged();
        }
    };
    /**
     * When false, size and last-used lines show the need-permission text without querying either
     * manager.
     */
    public boolean usageAccessGranted = true;
    /**
     * Cut-off in milliseconds between a shown install date and "pre-installed"; 0 means not yet
     * computed.
     */
    public long minInstallTime = 0L;

    public AppListAdapter(FragmentActivity fragmentActivity, SelectionCallback callback, int type) {
        this.activity = fragmentActivity;
        this.selectionCallback = callback;
        this.displayMode = type;
        this.allApps = new ArrayList<>();
        this.filteredApps = new ArrayList<>();
        // Stable ids come from getItemId, the package name's hashCode widened to long.
        this.setHasStableIds(true);
        this.positionToPackage = new SparseArray<>();
        this.packageToPosition = new HashMap<>();
    }

    @Override
    public final boolean toggleSelection(int position) {
        List list = this.filteredApps;
        if (list != null && !list.isEmpty() && position >= 0) {
            String packageName = ((AppInfo) this.filteredApps.get(position)).packageName;
            AppManagerActivity.AppSelectionCallback callback = (AppManagerActivity.AppSelectionCallback) this.selectionCallback;
            if (callback.activity.selectedPackages.contains(packageName)) {
                callback.activity.selectedPackages.remove(packageName);
            } else {
                callback.activity.selectedPackages.add(packageName);
            }
            return true;
        }
        return false;
    }

    /**
     * A null list becomes an empty one, and filteredApps gets its own copy so filtering never
     * changes allApps. Both position maps are cleared because their positions no longer match any
     * row. It does not call notifyDataSetChanged.
     */
    public final void setAppList(List<AppInfo> list) {
        this.allApps = list == null ? new ArrayList<>() : list;
        this.filteredApps = new ArrayList<>(this.allApps);
        this.positionToPackage.clear();
        this.packageToPosition.clear();
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    @Override
    public final int getItemCount() {
        return this.filteredApps == null ? 0 : this.filteredApps.size();
    }

    @Override
    public final long getItemId(int position) {
        return (long) ((AppInfo) this.filteredApps.get(position)).packageName.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        // True only once loading is over and no rows remain, e.g. initialLoad false with 0
        // filtered rows.
        return !this.initialLoad && this.getItemCount() <= 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppInfo appInfo = (AppInfo) this.filteredApps.get(position);
        AppViewHolder holder = (AppViewHolder) viewHolder;
        TextView nameView = holder.nameView;
        ImageView iconView = holder.iconView;
        TextView installDateView = holder.installDateView;
        TextView sizeView = holder.sizeView;
        TextView lastUsedView = holder.lastUsedView;
        String appName = appInfo.appName;
        String packageName = appInfo.packageName;
        nameView.setText(appName);
        long installTime = appInfo.installTime;
        long minInstallTime = this.minInstallTime;
        // Computed once on the first bind and cached: midnight of 1 January 2000 parsed in the
        // device's default time zone.
        if (minInstallTime <= 0L) {
            // Apps installed before this date are shown as pre-installed.
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date date = null;
            try {
                date = dateFormat.parse("01-01-2000");
            } catch (ParseException parseException) {
            }
            minInstallTime = date.getTime();
            this.minInstallTime = minInstallTime;
        }
        Context context = this.activity;
        // Strictly greater, so an install time equal to the cut-off or earlier is shown as
        // pre-installed.
        if (installTime > minInstallTime) {
            installDateView.setText(context.getString(R.string.text_installed_time, PathUtils.formatTime(context, appInfo.installTime)));
        } else {
            installDateView.setText(context.getString(R.string.text_installed_time, context.getString(R.string.pre_installed)));
        }
        // Read from the activity's set on every bind, so a recycled row shows the state of the app
        // it now holds.
        boolean selected = ((AppManagerActivity.AppSelectionCallback) this.selectionCallback).activity.selectedPackages.contains(packageName);
        holder.checkBox.setChecked(selected);
        if (this.usageAccessGranted) {
            long appSize = AppStorageManager.getInstance().getAppSize(packageName);
            // -2 is shown as the need-permission text; any other value is formatted as a size.
            if (appSize != -2L) {
                sizeView.setText(context.getString(R.string.text_size_used, FileSizeFormatter.formatSize(1, appSize)));
            } else {
                sizeView.setText(context.getString(R.string.text_size_used, context.getString(R.string.need_permission)));
            }
            long lastUsedTime = AppLastUsedManager.getInstance().getLastUsedTime(packageName);
            // -2 shows dashes, -1 the 30-days-unused text, and any other value is formatted as a
            // time.
            if (lastUsedTime == -2L) {
                lastUsedView.setText(context.getString(R.string.text_last_used_time, "--:--:--"));
            } else if (lastUsedTime == -1L) {
                lastUsedView.setText(context.getString(R.string.text_last_used_time, context.getString(R.string.text_30_days_unused)));
            } else {
                lastUsedView.setText(context.getString(R.string.text_last_used_time, PathUtils.formatTime(context, lastUsedTime)));
            }
        } else {
            sizeView.setText(context.getString(R.string.text_size_used, context.getString(R.string.need_permission)));
            lastUsedView.setText(context.getString(R.string.text_last_used_time, context.getString(R.string.need_permission)));
        }

        // Glide ties the load to the view's context and replaces any earlier load into this
        // recycled ImageView.
        Glide.with(iconView.getContext()).load(appInfo).into(iconView);

        SparseArray<String> positionToPackage = this.positionToPackage;
        String oldPackage = positionToPackage.get(position);
        HashMap packageToPosition = this.packageToPosition;
        // Drops the package last bound at this position from the reverse map, so it does not point at
        // a row that now shows another app.
        if (oldPackage != null && Integer.valueOf(position).equals(packageToPosition.get(oldPackage))) {
            packageToPosition.remove(oldPackage);
        }
        // Then the new pairing is stored both ways, e.g. position 4 going from com.a to com.b
        // drops com.a→4 and stores 4→com.b and com.b→4.
        positionToPackage.remove(position);
        positionToPackage.put(position, packageName);
        packageToPosition.put(packageName, Integer.valueOf(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        AppViewHolder appViewHolder = new AppViewHolder(com.google.android.material.datepicker.c_2.b(viewGroup, R.layout.list_item_app_manager_app, viewGroup, false));
        if (this.displayMode == 1) {
            appViewHolder.installDateView.setAlpha(1.0f);
            return appViewHolder;
        }
        if (this.displayMode == 3) {
            appViewHolder.lastUsedView.setAlpha(1.0f);
            return appViewHolder;
        }
        if (this.displayMode == 2) {
            appViewHolder.sizeView.setAlpha(1.0f);
        }
        return appViewHolder;
    }

    // Payload bit 1 refreshes the app size, bit 2 the last used time.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> list) {
        // No payloads means a full bind.
        if (list.isEmpty()) {
            this.onBindViewHolder(viewHolder, position);
            return;
        }
        // Integer payloads are ORed together and others skipped, e.g. payloads [1, 2] give 3 and
        // refresh both lines.
        int payloadFlags = 0;
        Iterator<Object> iterator = list.iterator();
        while (iterator.hasNext()) {
            Object payload = iterator.next();
            if (!(payload instanceof Integer)) continue;
            payloadFlags |= ((Integer) payload).intValue();
        }
        Context context = this.activity;
        if ((payloadFlags & 1) != 0) {
            AppInfo appInfo = (AppInfo) this.filteredApps.get(position);
            AppViewHolder holder = (AppViewHolder) viewHolder;
            long appSize = AppStorageManager.getInstance().getAppSize(appInfo.packageName);
            if (appSize != -2L) {
                holder.sizeView.setText(context.getString(R.string.text_size_used, FileSizeFormatter.formatSize(1, appSize)));
            } else {
                holder.sizeView.setText(context.getString(R.string.text_size_used, context.getString(R.string.need_permission)));
            }
            // Only size was asked for, so stop; with bit 2 also set, fall through to the last-used
            // refresh.
            if ((payloadFlags & 2) == 0) {
                return;
            }
        }
        if ((payloadFlags & 2) != 0) {
            AppInfo appInfo = (AppInfo) this.filteredApps.get(position);
            AppViewHolder holder = (AppViewHolder) viewHolder;
            long lastUsedTime = AppLastUsedManager.getInstance().getLastUsedTime(appInfo.packageName);
            if (lastUsedTime == -2L) {
                holder.lastUsedView.setText(context.getString(R.string.text_last_used_time, "--:--:--"));
                return;
            }
            if (lastUsedTime == -1L) {
                holder.lastUsedView.setText(context.getString(R.string.text_last_used_time, context.getString(R.string.text_30_days_unused)));
                return;
            }
            holder.lastUsedView.setText(context.getString(R.string.text_last_used_time, PathUtils.formatTime(context, lastUsedTime)));
            return;
        }
        // Payloads with neither bit set, e.g. only 4 or only non-Integer objects, fall back to a
        // full bind.
        this.onBindViewHolder(viewHolder, position);
    }

    /**
     * Row views for one app; a tap on the checkbox goes to toggleCheck, a tap anywhere else opens
     * the info sheet through the presenter.
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView iconView;
        public final TextView nameView;
        public final ImageCheckBox checkBox;
        public final TextView installDateView;
        public final TextView lastUsedView;
        public final TextView sizeView;

        public AppViewHolder(View view) {
            super(view);
            this.iconView = (ImageView) view.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_app_icon);
            this.nameView = (TextView) view.findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_app_name);
            this.checkBox = (ImageCheckBox) view.findViewById(R.id.cb_app_select);
            this.installDateView = (TextView) view.findViewById(R.id.tv_app_install_date);
            this.lastUsedView = (TextView) view.findViewById(R.id.tv_last_used_time);
            this.sizeView = (TextView) view.findViewById(R.id.tv_app_size);
            view.setOnClickListener(this);
            this.checkBox.setOnClickListener(this);
            // Rounds the checkbox corners by 5dp converted to pixels.
            PathUtils.setCornerRadius(DensityUtils.dp2px(5.0f), this.checkBox);
        }

        @Override
        public final void onClick(View view) {
            // The checkbox has its own listener, so its taps are handled here and never open the
            // sheet.
            if (view == this.checkBox) {
                AppListAdapter.this.toggleCheck(this.getBindingAdapterPosition());
                return;
            }
            // The bound position can be NO_POSITION (-1) while a row is being removed; the range
            // check drops such taps.
            int position = this.getBindingAdapterPosition();
            if (AppListAdapter.this.callback != null && position >= 0 && position < AppListAdapter.this.getItemCount()) {
                AppListPresenter presenter = AppListAdapter.this.callback;
                AppInfo appInfo = (AppInfo) AppListAdapter.this.filteredApps.get(position);
                Fragment fragment = (AppInstallReceiver) presenter.fragment;
                AppInstallReceiver.LOG.debug("==> onItemClicked, packageName: " + appInfo.packageName);
                FragmentActivity fragmentActivity = fragment.getActivity();
                // The sheet is shown only when the fragment's activity is an AppManagerActivity,
                // and it gets the package, install time, version, name and installer under fixed
                // keys.
                if (fragmentActivity instanceof AppManagerActivity) {
                    AppManagerActivity appManagerActivity = (AppManagerActivity) fragmentActivity;
                    AppManagerActivity.AppInfoSheetFragment dialogFragment = new AppManagerActivity.AppInfoSheetFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("APP_PKG_NAME", appInfo.packageName);
                    bundle.putLong("APP_DATE", appInfo.installTime);
                    bundle.putString("APP_VERSION", appInfo.versionName);
                    bundle.putString("APP_NAME", appInfo.appName);
                    bundle.putString("INSTALLER_APP", appInfo.installer);
                    dialogFragment.setArguments(bundle);
                    dialogFragment.showSafely(appManagerActivity, "AppInfoDialogFragment");
                }
            }
        }
    }

    /**
     * Has no methods; the instance passed in is cast to AppManagerActivity.AppSelectionCallback to
     * reach the activity's selection set.
     */
    public interface SelectionCallback {
    }

    /** The host's filter callback; it has no methods of its own. */
    public interface Callback extends AppManagerActivity.Filter {
    }
}
