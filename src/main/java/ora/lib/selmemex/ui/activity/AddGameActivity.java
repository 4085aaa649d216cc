/*
 * A screen that lists installed apps that can be added as games. onCreate builds the title bar and
 * a recycler view whose adapter holds this activity and a selection callback. On every onStart it
 * asks the presenter to load the apps. The loading bar stays visible until showApps replaces the
 * adapter's list, and removeApp takes a single app out of that list.
 */
package ora.lib.selmemex.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import antivirus.security.clean.master.battery.ora.R;

import app.battery.gradient.TaskNameSupplier;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import selmemex.ui.listener.FinishActivityClickListener;

import mvp.RequiresPresenter;

import java.util.List;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.presenter.AddGamePresenter;

import selmemex.AddGameAppAdapter;
import gamecontract.AddGameActions;
import app.selmemex.view.AddGameView;
import utils.CollectionUtils;

@RequiresPresenter(AddGamePresenter.class)
public class AddGameActivity extends AppBaseActivity<AddGameActions> implements AddGameView {

    public final TaskNameSupplier selectListener = new TaskNameSupplier(this, 1);
    public AddGameAppAdapter adapter;
    public ProgressBar loadingBar;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void removeApp(GameApp item) {
        // A null item is ignored. Otherwise the list is refreshed even if it had nothing to
        // remove.
        if (item != null) {
            if (!CollectionUtils.isEmpty(adapter.games)) {
                adapter.games.remove(item);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showLoading() {
        loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showApps(List<GameApp> items) {
        loadingBar.setVisibility(View.GONE);
        // The adapter keeps this list object itself, so removeApp later removes entries from the
        // list the presenter passed in.
        adapter.games = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_games);
        TitleBar.a_2 titleBarConfigure = ((TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar)).getConfigure();
        titleBarConfigure.d(R.string.title_add_games);
        titleBarConfigure.f(new FinishActivityClickListener(this));
        titleBarConfigure.a();
        ThinkRecyclerView mRvApps = (ThinkRecyclerView) findViewById(R.id.rv_apps);
        adapter = new AddGameAppAdapter();
        adapter.activity = this;
        adapter.setHasStableIds(true);
        adapter.host = this.selectListener;
        mRvApps.setLayoutManager(new LinearLayoutManager(this));
        mRvApps.setAdapter(adapter);
        mRvApps.setHasFixedSize(true);
        loadingBar = (ProgressBar) findViewById(R.id.cpb_loading);
        loadingBar.setIndeterminate(true);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Loading on every onStart refreshes the list each time the user comes back to this
        // screen.
        presenterDelegate.getPresenter().loadInstalledApps();
    }
}
