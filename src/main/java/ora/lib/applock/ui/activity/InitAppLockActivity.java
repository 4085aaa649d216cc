/*
 * Shows the first-run list of apps to lock, with a loading spinner and an enable button whose
 * label counts the selected apps. onCreate sets up the list and the button, then either asks the
 * presenter to load apps or, after recreation, acts on the presenter's current state. The
 * presenter reports back through showAppLocks, which fills the list and the selection, and through
 * disableEnableButton. The adapter's countListener keeps the button label in step with the
 * selection.
 */
package ora.lib.applock.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import antivirus.security.clean.master.battery.ora.R;

import app.applock.list.AppLockInitAdapter;

import applockcontract.InitAppLockView;
import applockcontract.InitAppPresenter;

import app.applock.model.AppIconModel;

import ad.appopen.AdActivityCallbacks;

import clicklisteners.EnableButtonClickListener;

import com.facebook.internal.m0_2;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mvp.RequiresPresenter;

import mvp.PresenterHolder;

import nestedscroll.AppLifecycleObserver;

import ora.lib.applock.ui.presenter.InitAppLockPresenter;
import ora.lib.common.ui.activity.AppBaseActivity;

import selectable.SelectableAdapter;

@RequiresPresenter(InitAppLockPresenter.class)
public class InitAppLockActivity extends AppBaseActivity<InitAppPresenter> implements InitAppLockView, AdActivityCallbacks {

    public static final int DEFAULT_INT = 0;

    public ProgressBar progressBar;
    public Button enableButton;
    public AppLockInitAdapter adapter;

    public final AppLifecycleObserver selectionHelper = new AppLifecycleObserver();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_init_app_lock);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitle(R.string.title_app_lock);
        titleBarConfigure.setBackClickListener(new m0_2(this, 1));
        titleBarConfigure.apply();

        ThinkRecyclerView recyclerView = findViewById(R.id.rv_apps);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new AppLockInitAdapter(this);
        adapter.selectable = true;
        adapter.listener = selectionHelper;
        // Every selection change relabels the button with the current count.
        adapter.countListener = countListener;
        recyclerView.setAdapter(adapter);

        progressBar = findViewById(R.id.cpb_loading);
        progressBar.setIndeterminate(true);
        enableButton = findViewById(R.id.btn_enable);
        // The label starts with a count of 0 until a list is delivered.
        enableButton.setText(getString(R.string.btn_enable_applock, 0));
        enableButton.setOnClickListener(new EnableButtonClickListener(this, 2));

        PresenterHolder<InitAppPresenter> presenterHolder = this.presenterHolder;

        // A fresh launch starts loading. A recreated activity redraws finished results, keeps the
        // button disabled while loading is still running, and closes in any other state.
        if (savedInstanceState == null) {
            presenterHolder.getPresenter().loadApps();
        } else if (presenterHolder.getPresenter().isLoaded()) {
            showAppLocks(presenterHolder.getPresenter().getAppLocks(), presenterHolder.getPresenter().getSelectedApps());
        } else if (presenterHolder.getPresenter().isLoading()) {
            // The button stays disabled until showAppLocks enables it.
            disableEnableButton();
        } else {
            finish();
        }
    }

    public final SelectableAdapter.OnSelectionChangedListener countListener = new SelectableAdapter.OnSelectionChangedListener() {
        @Override
        public void onSelectionChanged() {
            // For example, three selected apps fill the button string with 3.
            enableButton.setText(getString(R.string.btn_enable_applock, adapter.selectedItems.size()));
        }
    };

    @Override
    public void showAppLocks(List<AppIconModel> appLocks, Set<AppIconModel> selectedApps) {
        progressBar.setVisibility(View.GONE);
        adapter.items = appLocks;
        // The selection is replaced, not merged, so earlier choices are dropped unless
        // selectedApps contains them.
        adapter.selectedItems.clear();
        HashSet selectedItems = adapter.selectedItems;
        selectedItems.clear();
        selectedItems.addAll(selectedApps);
        // The listener is called here so the label shows the preselected count, e.g. 2 when
        // selectedApps holds two apps; the call is skipped when no listener is set.
        SelectableAdapter.OnSelectionChangedListener listener = adapter.countListener;
        if (listener != null) {
            listener.onSelectionChanged();
        }
        adapter.notifyDataSetChanged();
        // The button is enabled only once a list has been shown.
        enableButton.setEnabled(true);
    }

    @Override
    public void disableEnableButton() {
        enableButton.setEnabled(false);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
