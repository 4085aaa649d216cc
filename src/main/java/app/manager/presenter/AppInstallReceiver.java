/*
 * Shows one tab of installed apps in a fixed order. onCreate reads the order and direction from
 * the arguments and builds the adapter, so showApps and refreshPermissionState do nothing before
 * it has run. onCreateView binds the list, the loading view and the host's current apps. Between
 * onStart and onStop the fragment is registered on the default EventBus, where storage and
 * last-used events redraw every row. sort reorders the saved host list by another type without
 * changing the direction.
 */
package app.manager.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import antivirus.security.clean.master.battery.ora.R;
import app.core.ThLogger;
import app.manager.ui.AppListAdapter;
import app.manager.view.AppManagerView;
import app.usage.manager.AppLastUsedManager;
import app.usage.manager.AppStorageManager;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import model.AppInfo;
import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.appmanager.ui.presenter.AppManagerPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One tab of the app manager: the installed apps in one sort order (arguments "order_type": 0 name,
 * 1 install time, 2 size, 3 last used; "is_sort_asc"). The host pushes the list with showApps; the
 * size and last-used events redraw those columns.
 */
public class AppInstallReceiver extends Fragment {
    public static final ThLogger LOG = new ThLogger("AppListFragment");

    public int orderType;
    public int sortType;
    /**
     * Without an arguments bundle this stays false, so the tab shows names from Z to A; with a
     * bundle that lacks the key it is true.
     */
    public boolean ascending;
    /**
     * Taken from the host once in onCreateView. sort works on a copy of it, and showApps does not
     * change it.
     */
    public List<AppInfo> apps;
    /**
     * Not set in this class. When it holds text, showApps hands it to the adapter's filter instead
     * of calling a plain notify.
     */
    public String searchQuery;
    public AppListAdapter adapter;
    /** The loading view, shown while the host is loading. */
    public View rootView;
    public ThinkRecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            orderType = args.getInt("order_type", 0);
            ascending = args.getBoolean("is_sort_asc", true);
        }
        // sortType starts as this tab's order. Only sort changes it, while the adapter keeps
        // orderType.
        sortType = orderType;
        FragmentActivity activity = requireActivity();
        // If the host is not an AppManagerActivity, the adapter gets no selection callback and
        // selection changes refresh nothing.
        AppManagerActivity host = activity instanceof AppManagerActivity ? (AppManagerActivity) activity : null;
        adapter = new AppListAdapter(activity, host == null ? null : new AppManagerActivity.AppSelectionCallback(host), orderType);
        adapter.callback = new AppListPresenter(this);
        adapter.selectionListener = () -> {
            if (host != null) {
                host.refresh();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_manager_list, container, false);
        FragmentActivity activity = requireActivity();
        recyclerView = view.findViewById(R.id.rv_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setEmptyView(view.findViewById(R.id.v_empty_view), adapter);
        recyclerView.setAdapter(adapter);
        rootView = view.findViewById(R.id.v_loading);
        // Only a host that is an AppManagerView can report loading; any other host starts with the
        // loading view hidden.
        boolean loading = activity instanceof AppManagerView && ((AppManagerView) activity).isLoading();
        adapter.initialLoad = loading;
        rootView.setVisibility(loading ? View.VISIBLE : View.GONE);
        refreshPermissionState();
        if (activity instanceof AppManagerView) {
            apps = ((AppManagerView) activity).getApps();
            // The copy stops the sort and reverse in showApps from reordering the host's list; a
            // null list shows as empty.
            showApps(apps == null ? new ArrayList<>() : new ArrayList<>(apps));
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an object registers twice, so a repeated onStart checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** Sorts the list by this tab's order and shows it, with the current search applied. */
    public void showApps(List<AppInfo> list) {
        if (adapter == null) {
            return;
        }
        // Descending order is the ascending sort reversed, which also flips ties: sizes A 10, B
        // 20, C 20 sort to A, B, C and show as C, B, A.
        Collections.sort(list, comparator(sortType));
        if (!ascending) {
            Collections.reverse(list);
        }
        adapter.setAppList(list);
        if (searchQuery != null && !searchQuery.isEmpty()) {
            adapter.getFilter().filter(searchQuery);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /** Sorts again by the given type, in the current direction. */
    public void sort(int type) {
        sortType = type;
        showApps(apps == null ? new ArrayList<>() : new ArrayList<>(apps));
    }

    /** Name A-Z, install time old-new, size small-big, last used old-new; "ascending" keeps it. */
    public static Comparator<AppInfo> comparator(int type) {
        // Any type other than 1, 2 or 3 sorts by name. Sizes and last-used times are asked of
        // their managers on every comparison, and a null name compares as the string "null".
        switch (type) {
            case 1:
                return (a, b) -> Long.compare(a.installTime, b.installTime);
            case 2:
                return (a, b) -> Long.compare(AppStorageManager.getInstance().getAppSize(a.packageName),
                        AppStorageManager.getInstance().getAppSize(b.packageName));
            case 3:
                return (a, b) -> Long.compare(AppLastUsedManager.getInstance().getLastUsedTime(a.packageName),
                        AppLastUsedManager.getInstance().getLastUsedTime(b.packageName));
            default:
                return (a, b) -> String.valueOf(a.appName).compareToIgnoreCase(String.valueOf(b.appName));
        }
    }

    /** Sizes and last-used times are shown only with usage access. */
    public void refreshPermissionState() {
        // Before onCreate the adapter is null, and after detaching there is no context; in both
        // cases the method returns early.
        if (adapter == null || getContext() == null) {
            return;
        }
        adapter.usageAccessGranted = AppManagerPresenter.hasUsageAccess(getContext());
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppStorageManager.StorageEvent event) {
        if (adapter != null) {
            // Marks every row changed with payload 1 for sizes; the last-used handler below uses
            // 2. Both handlers run on the main thread.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppLastUsedManager.LastUsedEvent event) {
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 2);
        }
    }
}
