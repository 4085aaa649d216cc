/*
 * Builds the app lock list with an add button beneath it, then waits for AppLockAppListPresenter
 * to call the show methods. showLockableApps and showApps put the apps into the adapter and mark
 * it loaded. showHeader and showPromptEntry set or clear the header row. Each of these redraws the
 * whole list.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import antivirus.security.clean.master.battery.ora.R;
import app.applock.list.AppLockEntry;
import app.applock.list.AppLockListAdapter;
import app.applock.model.AppIconModel;
import app.applock.ui.fragment.Callback;
import app.applock.ui.fragment.DisguiseIconProvider;
import contract.AppLockAppListView;
import mvp.RequiresPresenter;
import ora.lib.applock.ui.presenter.AppLockAppListPresenter;

/**
 * The "app" page of the app lock main screen: the lockable apps, each with its lock icon (tapping
 * it locks or unlocks the app), a header while app lock is off or has no password, and a button
 * to add apps. AppLockAppListPresenter loads the list and the header.
 */
@RequiresPresenter(AppLockAppListPresenter.class)
public class AppListFragment extends DisguiseIconProvider implements AppLockAppListView {
    public AppLockListAdapter adapter;
    public boolean lockEnabled;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(context);
        list.setId(R.id.rv_apps);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AppLockListAdapter(requireActivity());
        adapter.listener = new Callback(this);
        // Nothing is shown as empty until the first load has answered.
        adapter.loaded = false;
        // Stable ids require each row's id to stay the same across the full refreshes below.
        adapter.setHasStableIds(true);
        list.setAdapter(adapter);
        // A height of 0 with a weight of 1 makes the list take all the height the button leaves.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button add = new Button(context);
        add.setId(R.id.btn_add);
        add.setText(R.string.title_add_applock);
        add.setOnClickListener(v -> startActivity(new Intent().setClassName(v.getContext(), "ora.lib.applock.ui.activity.AddAppLockActivity")));
        root.addView(add, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void showLockEnabled(boolean enabled) {
        lockEnabled = enabled;
    }

    @Override
    public void showLockableApps(List<AppIconModel> apps) {
        // A result that arrives before onCreateView has made the adapter is dropped.
        if (adapter == null) {
            return;
        }
        // The adapter keeps the given list itself, not a copy.
        adapter.items = apps;
        adapter.loaded = true;
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showApps(List<?> apps) {
        // This is an unchecked cast: nothing here checks that the elements are AppIconModel.
        showLockableApps((List<AppIconModel>) apps);
    }

    @Override
    public void showHeader(AppLockEntry entry) {
        if (adapter == null) {
            return;
        }
        adapter.header = entry;
        // A null entry removes the header row.
        adapter.hasHeader = entry != null;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPromptEntry(AppLockEntry entry) {
        // This shares the single header slot, so a prompt entry replaces any header, and a header
        // replaces any prompt entry.
        showHeader(entry);
    }
}
