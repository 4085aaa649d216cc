/*
 * Lets the user pick apps from a searchable list and hand the choice to the presenter. onCreate
 * builds the title bar with a search action, connects the recycler view to an
 * AppLockSearchAdapter, disables the save button and only then asks the presenter to load apps.
 * The presenter answers through showApps, which fills the adapter. A save click passes the
 * adapter's selected items back to saveApps. Leaving search mode clears the search text and resets
 * the filter, so every app shows again.
 */
package ora.lib.applock.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import antivirus.security.clean.master.battery.ora.R;

import app.applock.list.AppLockSearchAdapter;
import app.ui.listeners.AppLockClickListener;
import listeners.CancelClickListener;
import listeners.LeftClickListener;
import listeners.SearchClickListener;
import app.core.ThLogger;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import mvp.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;

import app.applock.model.AppIconModel;

import ora.lib.applock.ui.presenter.AddAppLockPresenter;

import ui.util.ViewUtils;

/**
 * The presenter named here is reached through presenterHolder, both in onCreate to load apps and
 * in onClick to save them.
 */
@RequiresPresenter(AddAppLockPresenter.class)
public class AddAppLockActivity extends AppLockSecureBaseActivity<contract.AddAppPresenter> implements contract.AddAppLockView, View.OnClickListener {
    public static final ThLogger logger = new ThLogger("AddAppLockActivity");
    /**
     * Created in onCreate and then read by showApps, onClick and both search listeners, so they
     * rely on onCreate having run first.
     */
    public AppLockSearchAdapter adapter;
    public Button saveButton;
    public TitleBar titleBar;

    /**
     * When the watched view leaves the window, this clears the search text and runs the filter
     * with no constraint, so the full list comes back; attaching does nothing.
     */
    public class SearchAttachListener implements View.OnAttachStateChangeListener {
        SearchAttachListener() {
        }

        @Override
        public final void onViewAttachedToWindow(View v) {
        }

        @Override
        public final void onViewDetachedFromWindow(View v) {
            AddAppLockActivity.this.titleBar.setSearchText(null);
            AddAppLockActivity.this.adapter.filter.filter(null);
        }
    }

    /**
     * Reacts to title bar mode changes: View clears the search and resets the filter, Search only
     * logs, and any other mode closes the activity.
     */
    public final TitleBar.d_2 titleBarListener = new TitleBar.d_2() {
        @Override
        public final void a(TitleBar.k_2 titleMode) {
            if (titleMode == TitleBar.k_2.View) {
                AddAppLockActivity.this.titleBar.setSearchText(null);
                AddAppLockActivity.this.adapter.filter.filter(null);
            } else if (titleMode == TitleBar.k_2.Search) {
                AddAppLockActivity.logger.debug("onTitle Mode changed to search");
            } else {
                AddAppLockActivity.this.finish();
            }
        }
    };
    public final SearchAttachListener listener = new SearchAttachListener();

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showApps(List<AppIconModel> apps) {
        findViewById(R.id.cpb_loading).setVisibility(View.GONE);
        // The list is stored by reference and replaces any earlier one before the filter rebuilds
        // the sections from it.
        adapter.apps = apps;
        // The filter with no constraint builds the shown sections from all the apps.
        adapter.filter.filter(null);
    }

    @Override
    public void onClick(View view) {
        // Only the save button is handled here, and the adapter's current selection goes to the
        // presenter unchanged.
        if (view.getId() == R.id.btn_save) {
            presenterHolder.a().saveApps(this.adapter.selectedItems);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_applock);

        ArrayList<TitleBar.i_2> titleBarItems = new ArrayList<>();
        // A single action item: the search icon and label, with SearchClickListener handling its
        // clicks.
        titleBarItems.add(new TitleBar.i_2(new TitleBar.b_2(R.drawable.ic_vector_search), new TitleBar.e_2(R.string.search), new SearchClickListener(this)));

        titleBar = findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.d(R.string.title_add_applock);
        // This local shadows the titleBar field; the fields set below belong to the bar held by
        // the configure object.
        TitleBar titleBar = configure.titleBar;

        titleBar.f = titleBarItems;
        titleBar.z = new LeftClickListener(this);
        titleBar.y = new CancelClickListener(this, 0);
        AppLockClickListener backViewListener = new AppLockClickListener(this, 1);
        configure.f(backViewListener);

        // The mode listener is attached before configure.a() is called, together with the other
        // handlers set above.
        titleBar.A = titleBarListener;
        configure.a();


        ThinkRecyclerView recyclerView = findViewById(R.id.rv_apps);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppLockSearchAdapter(this);
        recyclerView.setAdapter(adapter);
        // Adds a fast scroller to the app list.
        ViewUtils.setupFastScroller(recyclerView, true, null);

        ProgressBar progressBar = findViewById(R.id.cpb_loading);
        progressBar.setIndeterminate(true);
        saveButton = findViewById(R.id.btn_save);
        // Save starts disabled, and its clicks are routed to onClick.
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(this);

        // Loading is requested last, after the adapter exists, because showApps writes into the
        // adapter.
        presenterHolder.a().loadApps();
    }
}
