/*
 * Shows how often each recent app was launched, with total, foreground and background tabs over
 * one list. Data arrives from the host's presenter: StatisticsObserver replaces appItems, writes
 * the three totals and calls setFilterType with the current filter. setFilterType builds a
 * filtered, sorted copy, empties the adapter and passes the copy to a SwitchingRunnable 200 ms
 * later. Views are looked up in onViewCreated before the observers are registered, and
 * setFilterType depends on that order because it uses the tab, loading, empty and list views. Each
 * row's stop button opens the app's settings through ForceStopClickListener.
 */
package app.recent.usage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import app.ads2.ClickActionListener;
import utils.PackageUtils;
import app.common.SwitchingRunnable;
import app.contract.ViewContract;
import app.core.ThLogger;
import mvp.PresenterHolder;
import app.observe.TextViewObserver;
import app.recent.model.AppLaunchInfo;
import app.transition.SlideFadeTransition;
import app.ui.SwitchingClickListener;
import app.util.NullSafeCollections;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import java.util.ArrayList;

public class RecentAppLaunchFragment extends Fragment {
    public View rootView;
    public RecyclerView recyclerView;
    public View loadingView;
    public View emptyView;
    public View totalTab;
    public View foregroundTab;
    public View backgroundTab;
    /**
     * Selected tab: 0 is total, 1 foreground and 2 background; any other value is treated as total
     * both when filtering and when binding counts.
     */
    public int filterType = 0;

    public final SlideFadeTransition asyncHelper = new SlideFadeTransition();
    /**
     * Full unfiltered list, refilled by StatisticsObserver; setFilterType only reads it and builds
     * new lists from it.
     */
    public final ArrayList appItems = new ArrayList();

    public final void setFilterType(int i) {
        this.filterType = i;
        // Exactly one tab is marked selected for values 0 to 2; other values select none.
        totalTab.setSelected(i == 0);
        foregroundTab.setSelected(i == 1);
        backgroundTab.setSelected(i == 2);
        ArrayList filteredAppItems;
        // Example with A (3 foreground, 0 background) and B (1, 5): tab 1 gives A then B, tab 2
        // gives only B, and the total tab gives B (6) before A (3).
        switch (i) {
            case 1:
                filteredAppItems = new ArrayList();
                if (NullSafeCollections.isNotEmpty(appItems)) {
                    for (Object item : appItems) {
                        if (((AppLaunchInfo) item).foregroundCount > 0) {
                            filteredAppItems.add(item);
                        }
                    }
                }
                filteredAppItems.sort(new StatisticsComparator(0));
                break;
            case 2:
                filteredAppItems = new ArrayList();
                if (NullSafeCollections.isNotEmpty(appItems)) {
                    for (Object item : appItems) {
                        if (((AppLaunchInfo) item).backgroundCount > 0) {
                            filteredAppItems.add(item);
                        }
                    }
                }
                filteredAppItems.sort(new StatisticsDurationComparator(0));
                break;
            default:
                filteredAppItems = new ArrayList(appItems);
                filteredAppItems.sort(new StatisticsSortComparator(0));
                break;
        }
        loadingView.setVisibility(View.GONE);
        // The empty view follows the filtered list at once, before the delayed rows arrive.
        emptyView.setVisibility(filteredAppItems.isEmpty() ? View.VISIBLE : View.GONE);
        // The shown rows are cleared now, and the new list is handed over 200 ms later through the
        // RecyclerView's message queue.
        adapter.submitList(new ArrayList());
        recyclerView.postDelayed(new SwitchingRunnable(2, this, filteredAppItems), 200L);
    }

    /**
     * Inner rather than static, so getFragment can return the enclosing fragment for
     * ForceStopClickListener; the view lookups run after super() has set itemView.
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public final TextView appName = itemView.findViewById(R.id.tv_app_name);
        public final ImageView appLogo = itemView.findViewById(R.id.iv_app_logo);
        public final TextView launchTime = itemView.findViewById(R.id.tv_launch_time);
        public final View stopButton = itemView.findViewById(R.id.btn_stop);

        public AppViewHolder(ViewGroup parent) {
            super(com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_recent_app_launch, parent, false));
        }

        public RecentAppLaunchFragment getFragment() {
            return RecentAppLaunchFragment.this;
        }
    }

    public final ListAdapter adapter = new ListAdapter(new AppLaunchInfo.DiffCallback()) {
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            AppViewHolder holder = (AppViewHolder) viewHolder;
            AppLaunchInfo item = (AppLaunchInfo) getItem(position);
            View stopButton = holder.stopButton;
            ImageView appLogo = holder.appLogo;
            TextView appName = holder.appName;
            String name = item.appName;
            String packageName = item.packageName;
            int launchCount = item.backgroundCount;
            int foregroundCount = item.foregroundCount;
            appName.setText(name);
            int count = launchCount;
            // Example for 2 foreground and 3 background launches: tab 1 shows 2, tab 2 shows 3 and
            // the total tab shows 5.
            switch (filterType) {
                case 1:
                    count = foregroundCount;
                    break;
                case 2:
                    break;
                default:
                    count = launchCount;
                    count += foregroundCount;
                    break;
            }
            TextView launchText = holder.launchTime;
            // count is both the plural selector and the number formatted into the text.
            launchText.setText(holder.itemView.getContext().getResources().getQuantityString(R.plurals.launch_count_holder, count, count));
            // The AppLaunchInfo itself is passed as the Glide model.
            Glide.with(appLogo.getContext())
                    .load(item)
                    .into(appLogo);
            Context context = holder.itemView.getContext();
            ThLogger logger = PackageUtils.logger;
            boolean stopped = false;
            try {
                // The stopped flag is read on every bind, so the rebind in onStart picks up an app
                // that was force-stopped in the meantime.
                stopped = (context.getPackageManager().getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                // Unknown package: not treated as stopped
            }
            boolean shouldEnable;
            // An app that is already stopped gets a disabled button.
            if (stopped) {
                shouldEnable = false;
            } else {
                Context itemContext = holder.itemView.getContext();
                // Whether the app may be force-stopped is computed once and cached on the item
                if (!item.canStopChecked) {
                    // A null package name, a name matching either excluded substring, or a system
                    // app makes canStop false.
                    item.canStop = packageName != null && !packageName.contains("com.android.vending")
                            && !packageName.toLowerCase().contains("google")
                            && !PackageUtils.isSystemApp(itemContext, packageName);
                    item.canStopChecked = true;
                }
                shouldEnable = item.canStop;
            }
            stopButton.setEnabled(shouldEnable);
            // The listener is attached whether or not the button is enabled.
            stopButton.setOnClickListener(new ForceStopClickListener(holder, item));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AppViewHolder(parent);
        }
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        super.onCreateView(inflater, viewGroup, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_recent_app_launch, viewGroup, false);
        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        ListAdapter adapter = this.adapter;
        if (NullSafeCollections.isNotEmpty(adapter.getCurrentList())) {
            // Rebinds every row each time the fragment starts, so the stop-button state is
            // recomputed.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Type 0 makes ClickHandler open the duration dialog.
        rootView.findViewById(R.id.ll_stat_duration).setOnClickListener(new ClickHandler(this, 0));
        TextView statDurationView = rootView.findViewById(R.id.tv_stat_duration);
        TextView totalTimeView = rootView.findViewById(R.id.tv_total_time);
        TextView fgTimeView = rootView.findViewById(R.id.tv_fg_time);
        TextView bgTimeView = rootView.findViewById(R.id.tv_bg_time);
        totalTab = rootView.findViewById(R.id.v_total_launches);
        foregroundTab = rootView.findViewById(R.id.v_fg_launches);
        backgroundTab = rootView.findViewById(R.id.v_bg_launches);
        // Each tab has its own listener; the foreground one calls setFilterType(1) through
        // TitleBarClickHandler.
        totalTab.setOnClickListener(new ClickActionListener(this, 1));
        foregroundTab.setOnClickListener(new TitleBarClickHandler(this, 0));
        backgroundTab.setOnClickListener(new SwitchingClickListener(this, 1));
        recyclerView = rootView.findViewById(R.id.rv_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        // Removals finish without animation, so clearing the list in setFilterType leaves no
        // fading rows.
        recyclerView.setItemAnimator(new AppItemAnimator());
        loadingView = rootView.findViewById(R.id.v_loading);
        emptyView = rootView.findViewById(R.id.v_empty);
        FragmentActivity activity = getActivity();
        // Without a PresentableBaseActivity host, or when the presenter is not a ViewContract, no
        // data is observed and the loading view stays as laid out.
        if (!(activity instanceof PresentableBaseActivity)) return;
        PresenterHolder presenterHolder = ((PresentableBaseActivity) activity).presenterHolder;
        if (presenterHolder.getPresenter() instanceof ViewContract) {
            ViewContract viewContract = (ViewContract) presenterHolder.getPresenter();
            // Observing with the view lifecycle owner stops updates when the view is destroyed, so
            // these observers never write to views of an old layout.
            viewContract.observeCleanupResult().observe(getViewLifecycleOwner(), new TextViewObserver(this, statDurationView));
            viewContract.observeSuccess().observe(getViewLifecycleOwner(), new StatisticsObserver(this, totalTimeView, fgTimeView, bgTimeView));
        }
    }
}
