/*
 * The presenter named in @RequiresPresenter drives this screen through showAlerts, which hands
 * over an alert list state for the adapter. The title bar gets one settings menu item and a back
 * listener. The RecyclerView adapter is given both the activity and an AfterUnlockListener
 * wrapping it, so its rows can reach the host.
 */
package ora.lib.applock.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import antivirus.security.clean.master.battery.ora.R;
import app.applock.list.AfterUnlockAlertAdapter;
import app.lock.listeners.BreakInAlertsAfterUnlockCloseListener;
import app.lock.listeners.BreakInAlertsAfterUnlockSettingListener;
import com.welvelix.common.ui.view.TitleBar;
import contract.BreakInAlertsAfterUnlockView;
import mvp.AppView;
import mvp.RequiresPresenter;
import ora.lib.applock.ui.presenter.BreakInAlertsAfterUnlockPresenter;

/**
 * Shown after an unlock when someone entered a wrong password meanwhile: lists the new break-in
 * reports (photo, app, time), with a row to the full list and a button to the settings.
 */
@RequiresPresenter(BreakInAlertsAfterUnlockPresenter.class)
public class BreakInAlertsAfterUnlockActivity extends AppLockSecureBaseActivity<AppView>
        implements BreakInAlertsAfterUnlockView {
    public AfterUnlockAlertAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_in_alerts_after_unlock);

        ArrayList<TitleBar.MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new TitleBar.MenuItem(new TitleBar.IconResource(R.drawable.ic_vector_setting),
                new TitleBar.TextResource(R.string.settings), new BreakInAlertsAfterUnlockSettingListener(this)));
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        titleBar.menuItems = menuItems;
        configure.setTitle(R.string.title_break_in_alerts);
        configure.setBackClickListener(new BreakInAlertsAfterUnlockCloseListener(this));
        configure.apply();

        RecyclerView recyclerView = findViewById(R.id.rv_break_in_alerts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter has no data until showAlerts runs.
        adapter = new AfterUnlockAlertAdapter();
        adapter.activity = this;
        adapter.listener = new AfterUnlockListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showAlerts(AfterUnlockAlertAdapter.AlertListState state) {
        // Nothing new to show: the screen has no purpose.
        if (state == null || state.alerts == null || state.alerts.isEmpty()) {
            finish();
            return;
        }
        // A non-empty state replaces the previous one completely. notifyDataSetChanged then
        // rebinds every row instead of updating only the changed ones.
        adapter.data = state;
        adapter.notifyDataSetChanged();
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context required by the view interface.
        return this;
    }
}
