/*
 * Apps tab of the permission manager: it inflates the list layout, puts a PermissionManagerAdapter
 * on the RecyclerView and asks its presenter for data on every onStart. The presenter answers
 * through showApps(), which swaps the adapter's contents, hides the spinner and shows the empty
 * text when no apps came back. Until that first answer only the loading view is visible.
 */
package permissions.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import antivirus.security.clean.master.battery.ora.R;
import app.notify.special.PermissionManagerAdapter;
import callback.MraidHolder;
import l90.PermissionManagerAppContract;
import l90.PermissionManagerAppView;
import mvp.RequiresPresenter;
import mvp.view.HostFragment;
import ora.lib.permissionmanager.ui.persenter.PermissionManagerAppPresenter;
import permissions.model.PermissionItem;

/**
 * The permission manager's apps tab: every installed app with how many sensitive permissions it
 * asks for, most first; the title bar search filters it, a tap opens the app's permissions.
 */
@RequiresPresenter(PermissionManagerAppPresenter.class)
public class PermissionFragment extends HostFragment<PermissionManagerAppContract> implements PermissionManagerAppView {
    public PermissionManagerAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyView;
    public View loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission_manager_apps, container, false);
        recyclerView = view.findViewById(R.id.rv_apps);
        emptyView = view.findViewById(R.id.tv_empty);
        loadingView = view.findViewById(R.id.cpb_loading);
        adapter = new PermissionManagerAdapter();
        // The adapter reports row events through this holder, which keeps the fragment.
        adapter.viewCallback = new MraidHolder(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Starts in the loading state; showApps() flips both views.
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloaded on every start, so permissions changed in the system settings show on return.
        getPresenter().loadData();
    }

    @Override
    public void showApps(List<PermissionItem> apps) {
        // An answer that arrives before the views exist is ignored.
        if (adapter == null) {
            return;
        }
        loadingView.setVisibility(View.GONE);
        // Refills the existing list in place rather than replacing it, so anything holding
        // allItems sees the new rows.
        adapter.allItems.clear();
        adapter.allItems.addAll(apps);
        // Points the shown list back at the full list, which drops any filter applied before the
        // reload.
        adapter.visibleItems = adapter.allItems;
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(apps.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
