/*
 * Shows the sensitive permission groups in a list once the presenter supplies them. onCreateView
 * builds the list and shows a loading spinner, onStart asks the presenter to load, and showLabels
 * hides the spinner and fills the adapter.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import antivirus.security.clean.master.battery.ora.R;
import app.notify.special.PermissionLabelAdapter;
import l90.PermissionManagerLabelContract;
import l90.PermissionManagerLabelView;
import mvp.RequiresPresenter;
import mvp.view.HostFragment;
import ora.lib.permissionmanager.ui.persenter.PermissionManagerLabelPresenter;
import permissions.model.PermissionGroup;

/**
 * The permission manager's sensitive permissions tab: one group per permission label (camera,
 * location, ...) with the apps that ask for it; a tap on an app opens its permissions.
 */
@RequiresPresenter(PermissionManagerLabelPresenter.class)
public class SensitivePermissionsFragment extends HostFragment<PermissionManagerLabelContract> implements PermissionManagerLabelView {
    public PermissionLabelAdapter adapter;
    public RecyclerView recyclerView;
    public View loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sensitive_permissions, container, false);
        recyclerView = view.findViewById(R.id.rv_permissions);
        loadingView = view.findViewById(R.id.cpb_loading);
        adapter = new PermissionLabelAdapter(new ArrayList());
        // Stable ids require the adapter to give each row an id that does not change across
        // refreshes.
        adapter.setHasStableIds(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        loadingView.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the groups are reloaded each time the tab comes back into
        // view.
        getPresenter().loadLabels();
    }

    @Override
    public void showLabels(List<PermissionGroup> groups) {
        // Guards against a result that arrives before onCreateView has built the adapter; such a
        // result is dropped.
        if (adapter == null) {
            return;
        }
        // Hides the spinner shown in onCreateView. The groups then go to the adapter as a copy, so
        // later changes to the presenter's list do not reach it.
        loadingView.setVisibility(View.GONE);
        // Groups open collapsed; a tap on a label's header shows its apps.
        adapter.setGroups(new ArrayList<>(groups), false);
        adapter.notifyDataSetChanged();
    }
}
