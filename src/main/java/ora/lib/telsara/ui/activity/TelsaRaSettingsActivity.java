/*
 * Settings screen that lists apps in a recycler view, with an on/off toggle and a title-bar
 * search. onCreate wires the title bar, adapter, toggle and back handling, then asks the presenter
 * to loadSettings. The presenter calls showLoading and later showAppList, which replaces the
 * loading view with the list. showAppList also sets the mask from shared preferences and reapplies
 * any search keyword to the adapter filter. The mask view sits over the list while the feature is
 * off, and the title-mode listener clears the keyword and filter when search mode ends.
 */
package ora.lib.telsara.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;

import antivirus.security.clean.master.battery.ora.R;

import a90.AppListAdapter;

import b90.TelsaRaSettingsContract;
import b90.TelsaRaSettingsView;

import app.devicestatus.monitor.ActivityActionClickListener;

import com.welvelix.common.ui.thinklist.ThinkToggleButton;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import mvp.RequiresPresenter;

import java.util.ArrayList;

import app.core.ThLogger;
import usage.NetworkUsageRecorder;
import u80.NotificationAccessChecker;
import telsara.listener.FinishActivityClickListener;
import telsara.listener.SearchTextChangedListener;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.telsara.ui.presenter.TelsaRaSettingsPresenter;

@RequiresPresenter(TelsaRaSettingsPresenter.class)
public class TelsaRaSettingsActivity extends AppBaseActivity<TelsaRaSettingsContract> implements TelsaRaSettingsView {

    public static final ThLogger LOG = new ThLogger("TelsaRaSettingsActivity");

    /**
     * Read in onCreate; its config field decides both whether the search button shows and the
     * toggle's starting state.
     */
    public NetworkUsageRecorder notificationConfig;
    public LinearLayout loadingView;
    public ThinkRecyclerView recyclerView;
    public AppListAdapter adapter;
    public TitleBar titleBar;
    public TitleBar.TitleButtonInfo searchItem;
    /**
     * Null means no active search; showAppList reapplies a non-empty keyword after new data
     * arrives.
     */
    public String searchKeyword = null;
    public View maskView;
    public ViewGroup switchView;
    public final TitleModeListener titleModeListener = new TitleModeListener();

    public final com.applovin.impl.sdk.ad.j_2 itemClickListener = new com.applovin.impl.sdk.ad.j_2(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activty_notification_clean_setting);

        notificationConfig = NetworkUsageRecorder.getInstance(this);
        ArrayList<TitleBar.TitleButtonInfo> titleItems = new ArrayList<>();
        searchItem = new TitleBar.TitleButtonInfo(
                new TitleBar.ButtonIcon(R.drawable.ic_vector_search),
                new TitleBar.ButtonText(R.string.search),
                new com.applovin.impl.sdk.ad.h_2(this)
        );
        // Search is offered only when the feature is already enabled.
        searchItem.visible = NotificationAccessChecker.isEnabled(notificationConfig.config);
        titleItems.add(searchItem);
        titleBar = findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitleName(getString(antivirus.security.clean.master.battery.ora.R.string.settings));
        TitleBar bar = titleBar;
        bar.titleButtons = titleItems;
        configure.setBackClickListener(new FinishActivityClickListener(this));
        bar.searchTextListener = new SearchTextChangedListener(this);
        bar.actionClickListener = new ActivityActionClickListener(this, 3);
        bar.titleModeChangedListener = titleModeListener;
        configure.apply();

        recyclerView = findViewById(R.id.rv_notification_apps);
        // Tells the recycler view that item changes never alter its own size, so it can skip a
        // full relayout on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        adapter = new AppListAdapter(this);
        adapter.itemClickListener = itemClickListener;
        recyclerView.setAdapter(adapter);

        loadingView = findViewById(R.id.ll_loading);
        switchView = findViewById(R.id.v_switch);
        maskView = findViewById(R.id.v_mask);

        ThinkToggleButton toggleButton = findViewById(R.id.tb_enable);
        // Both branches set the toggle, the adapter's enabled flag and the mask from the same
        // check; notifyDataSetChanged rebinds rows so they show the new flag.
        if (NotificationAccessChecker.isEnabled(notificationConfig.config)) {
            toggleButton.switchOn(false);
            adapter.enabled = true;
            adapter.notifyDataSetChanged();
            maskView.setVisibility(View.GONE);
        } else {
            toggleButton.switchOff(false);
            adapter.enabled = false;
            adapter.notifyDataSetChanged();
            maskView.setVisibility(View.VISIBLE);
        }
        toggleButton.setThinkToggleButtonListener(new com.applovin.impl.sdk.ad.g_2(this));

        // Back press handling
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (titleBar.getTitleMode() == TitleBar.TitleMode.Search) {  // in search mode, leave search instead of closing
                    titleBar.switchTitleMode(TitleBar.TitleMode.View);
                } else {
                    finish();
                }
            }
        });

        // Loading starts only after every view is found, because the presenter calls showLoading
        // at once and showAppList later, and both use these views.
        presenterDelegate.getPresenter().loadSettings();
    }

    @Override
    public void showLoading() {
        // Hides the list while the presenter queries in the background; showAppList reverses this.
        recyclerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAppList(ArrayList allApps) {
        LOG.debug("==> showAppList");
        loadingView.setVisibility(View.GONE);
        switchView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);

        // Here the mask follows the stored notification_clean_enabled flag, which defaults to
        // false, so with nothing stored the list stays masked.
        SharedPreferences sp = getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
        boolean notification_clean_enabled = sp == null ? false : sp.getBoolean("notification_clean_enabled", false);
        if (notification_clean_enabled) {
            maskView.setVisibility(View.GONE);
        } else {
            maskView.setVisibility(View.VISIBLE);
        }

        // Both references point at the same new list, so every app shows until a filter runs.
        adapter.appList = allApps;
        adapter.filteredAppList = allApps;
        adapter.notifyDataSetChanged();
        // A keyword kept from before this load is applied to the fresh data; a null or empty
        // keyword leaves the full list.
        if (!TextUtils.isEmpty(searchKeyword)) {
            adapter.appFilter.filter(searchKeyword);
        }
    }

    /**
     * Keeps search state in step with the title mode: leaving search clears the text box, the
     * stored keyword and the filter together.
     */
    private class TitleModeListener implements TitleBar.TitleModeChangedListener {

        @Override
        public void onTitleModeChanged(TitleBar.TitleMode mode) {
            if (mode == TitleBar.TitleMode.View) {
                titleBar.setSearchText(null);
                searchKeyword = null;
                // The filter is rerun with the cleared keyword, so the list no longer reflects the
                // old search.
                adapter.appFilter.filter(searchKeyword);
            } else if (mode == TitleBar.TitleMode.Search) {
                LOG.debug("onTitle Mode changed to search");
            } else {
                // Modes other than View and Search change nothing and are only logged.
                LOG.error("Should not changed to this mode: " + mode, null);
            }
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself; the settings presenter uses it to open the database.
        return this;
    }
}
