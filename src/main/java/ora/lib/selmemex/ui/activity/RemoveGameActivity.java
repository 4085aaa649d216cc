/*
 * Shows installed games as a three-column grid that is already in selection mode, so the user can
 * choose games to remove. onCreate sets up the adapter and the title bar. It also creates a remove
 * button that starts disabled and is passed to the adapter's count listener, and then asks the
 * presenter to load games. The presenter replies through showLoading and showGames. showGames
 * replaces the adapter's list and clears any previous selection before redrawing the grid.
 */
package ora.lib.selmemex.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import selmemex.ui.listener.ButtonEnabledCallback;
import selmemex.ui.listener.RemoveGameClickListener;
import selmemex.ui.listener.RemoveGameCloseClickListener;

import selmemex.RemoveGameAppAdapter;

import gamecontract.RemoveGameActions;
import gamecontract.RemoveGameView;

import mvp.RequiresPresenter;

import selectable.SelectableAdapter;

import java.util.HashSet;
import java.util.List;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.presenter.RemoveGamePresenter;

@RequiresPresenter(RemoveGamePresenter.class)
public class RemoveGameActivity extends AppBaseActivity<RemoveGameActions>
        implements RemoveGameView {

    public ProgressBar loadingBar;
    public RemoveGameAppAdapter gameAdapter;
    /**
     * One instance is created with the activity and assigned as the adapter's listener.
     */
    public final AdapterCallback adapterCallback = new AdapterCallback();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_remove_games);

        // Config title
        TitleBar titleBar = (TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_remove_games);
        configure.setOnBackClickListener(new RemoveGameCloseClickListener(this));
        configure.apply();

        ThinkRecyclerView recyclerView = findViewById(R.id.rv_apps);
        RemoveGameAppAdapter adapter = new RemoveGameAppAdapter();
        adapter.activity = this;
        // Starts empty here and is cleared again in showGames, so selections never carry over from
        // an earlier list.
        adapter.selectedGames = new HashSet<>();
        adapter.setHasStableIds(true);
        gameAdapter = adapter;
        adapter.listener = adapterCallback;
        // Switch the adapter into select mode and notify its listener
        if (!adapter.selectMode) {
            adapter.selectMode = true;
            SelectableAdapter.SelectListener selectListener = adapter.selectListener;
            if (selectListener != null) {
                selectListener.onSelectChanged();
            }
        }
        // Lays the games out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(gameAdapter);
        recyclerView.setHasFixedSize(true);

        Button btnRemove = findViewById(R.id.btn_remove);
        btnRemove.setOnClickListener(new RemoveGameClickListener(this));
        // Starts disabled. Only the ButtonEnabledCallback, which holds this same button as the
        // adapter's count listener, can change it later.
        btnRemove.setEnabled(false);

        loadingBar = findViewById(R.id.cpb_loading);

        gameAdapter.countListener = new ButtonEnabledCallback(this, btnRemove);
        // Called last because the presenter's replies go to showLoading and showGames, which need
        // loadingBar and the adapter to already exist.
        presenterDelegate.getPresenter().loadGames();
    }

    @Override
    public void showLoading() {
        loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGames(List<GameApp> games) {
        // Hides the spinner that showLoading made visible, now that results have arrived.
        loadingBar.setVisibility(View.GONE);
        RemoveGameAppAdapter adapter = gameAdapter;
        adapter.games = games;
        // Clears the selection along with the list swap, so no picks from the replaced list
        // remain.
        adapter.selectedGames.clear();
        gameAdapter.notifyDataSetChanged();
    }

    @Override
    public Context getContext() {
        // Supplies the activity itself as the view's context for the presenter.
        return this;
    }

    /** Listener of the game grid's taps. */
    public interface SelectionListener {
    }

    /** The game grid's listener for this screen. */
    public final class AdapterCallback implements SelectionListener {
    }
}
