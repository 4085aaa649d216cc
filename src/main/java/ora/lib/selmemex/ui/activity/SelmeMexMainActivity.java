/*
 * Main screen of the game assistant. It lists the user's games, adds an entry for adding games,
 * one for the game box, and a shortcut option in the title bar, and hosts a native ad slot. Games
 * are reloaded through the presenter on every onStart and on refreshState. They arrive in
 * showGames, which swaps the adapter's list and toggles the empty view. Flags in the
 * "game_assistant" preferences are written during onCreate and read on back, where canExit can
 * show a shortcut suggestion dialog instead of finishing. The nested dialog fragments are bound to
 * this activity type and pass their button clicks to listener classes.
 */
package ora.lib.selmemex.ui.activity;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;
import adtype.AdType;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import app.battery.gradient.SelmeMexAdListener;
import app.battery.gradient.GameShortcutDialogListener;

import app.core.ThLogger;

import com.welvelix.common.ui.dialog.AppDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import selmemex.ui.listener.CallbackClickListener;
import selmemex.ui.listener.DialogConfirmClickListener;
import selmemex.ui.listener.GameBoxOrWifiClickListener;
import selmemex.ui.listener.MultiActionClickListener;
import selmemex.ui.listener.NavigationClickListener;
import selmemex.ui.listener.NonScrollableLayoutManager;
import selmemex.ui.listener.ShortcutAndMenuClickListener;

import mvp.RequiresPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import selmemex.SelmeMexAppAdapter;

import gamecontract.GameAssistantMainActions;
import gamecontract.GameAssistantMainView;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.presenter.SelmeMexMainPresenter;

import launch.JumpIntentHelper;

@RequiresPresenter(SelmeMexMainPresenter.class)
public class SelmeMexMainActivity extends AppBaseActivity<GameAssistantMainActions>
        implements GameAssistantMainView, AdActivityCallbacks {

    public static final ThLogger LOG = new ThLogger("SelmeMexMainActivity");
    /**
     * One instance, created with the activity, is given to the adapter so the list's handlers can
     * reach this screen.
     */
    public final AdapterCallback adapterCallback = new AdapterCallback();
    public AdManager.NativeAdPresenter nativeAd;
    public SelmeMexAppAdapter adapter;
    public View emptyView;
    public RelativeLayout adPlaceholder;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_assistant_main);

        // Registers the native ad scene under the same key that canShowAd checks further down.
        AdManager.getInstance().onSceneEntered(AdType.Native, "N_SelmeMex");

        List<TitleBar.ButtonItem> titleBarItems = new ArrayList<>();
        TitleBar.ButtonItem iconConfigLinkShortcut = new TitleBar.ButtonItem();
        iconConfigLinkShortcut.text = new TitleBar.TextHolder(R.string.desc_create_game_shortcut);
        iconConfigLinkShortcut.listener = new GameShortcutDialogListener(this);
        titleBarItems.add(iconConfigLinkShortcut);
        TitleBar titleBar = (TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_game_boost);
        // The extra button list is assigned before apply so the shortcut item is part of the
        // applied configuration.
        titleBar.buttonItems = titleBarItems;
        configure.setBackButtonVisible(true);
        configure.setOnBackClickListener(new CallbackClickListener(this, 0));
        configure.apply();
        findViewById(R.id.rl_add_game).setOnClickListener(new NavigationClickListener(this, 0));


        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_games);
        recyclerView.setLayoutManager(new NonScrollableLayoutManager(this));
        SelmeMexAppAdapter gameAdapter = new SelmeMexAppAdapter();
        // Starts as an empty list so canExit can read the games count before the first load
        // finishes.
        gameAdapter.games = new ArrayList<>();
        gameAdapter.setHasStableIds(true);
        adapter = gameAdapter;
        gameAdapter.listener = adapterCallback;
        recyclerView.setAdapter(gameAdapter);

        emptyView = findViewById(R.id.ll_emptyView);

        adPlaceholder = findViewById(R.id.rl_native_ad_placeholder_1);

        // The ad container is shown only when the ad manager allows a native ad for this scene,
        // and is hidden otherwise.
        boolean canLoadFullVersionAd = AdManager.getInstance().canShowAd(AdType.Native, "N_SelmeMex");
        findViewById(R.id.mwll_ad_container).setVisibility(canLoadFullVersionAd ? View.VISIBLE : View.GONE);

        findViewById(R.id.v_game_box).setOnClickListener(new GameBoxOrWifiClickListener(this, 0));

        // The same preferences file that canExit reads for "should_create_game_shortcut".
        final SharedPreferences sharedPreferences = getSharedPreferences("game_assistant", Context.MODE_PRIVATE);
        // Mark SelmeMex is opened
        if (sharedPreferences != null) {
            sharedPreferences.edit()
                    .putBoolean("has_opened_game_assistant", true)
                    .apply();
        }

        // Stop reminding about new games
        if (sharedPreferences != null) {
            // Each opening of this screen turns off the new-games reminder. This is a separate
            // edit applied after the opened flag.
            sharedPreferences.edit()
                    .putBoolean("should_remind_new_games", false)
                    .apply();
        }

        // Reads the intent and the jump helper's logger without acting on them
        getIntent();
        ThLogger jumpLog = JumpIntentHelper.logger;

        // Init ad
        nativeAd = AdManager.getInstance().createNativeAdPresenter(new SelmeMexAdListener(this));

        // Finishes only when canExit returns true. Otherwise the dialog canExit opened stays up
        // and the activity remains.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (canExit()) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, not only the first, so the list is reloaded each time the screen
        // becomes visible again.
        presenterDelegate.getPresenter().loadGames();
    }

    /**
     * Returns true to allow closing, or shows the shortcut suggestion dialog and returns false.
     * For example, with the flag unset and 2 games listed, the dialog opens and the screen stays.
     * With 0 games, or with the flag stored as false, it returns true.
     */
    public boolean canExit() {
        SharedPreferences sharedPreferences = getSharedPreferences("game_assistant", MODE_PRIVATE);
        // Missing preferences or an absent key both count as true, so the suggestion is on by
        // default.
        boolean shouldCreateGameShortcut = sharedPreferences == null
                || sharedPreferences.getBoolean("should_create_game_shortcut", true);
        if (shouldCreateGameShortcut) {
            List<GameApp> gameApps = adapter.games;
            if ((gameApps == null ? 0 : gameApps.size()) > 0) {
                // Suggest create game shortcut
                Bundle bundle = new Bundle();
                // Tells the dialog that it was opened from a back press. The dialog's own default
                // for this flag is false.
                bundle.putBoolean("should_finish_if_cancel", true);
                SuggestCreateGameShortcutDialogFragment fragment = new SuggestCreateGameShortcutDialogFragment();
                fragment.setArguments(bundle);
                fragment.showDialog(this, "SuggestCreateGameShortcutDialogFragment");
                return false;
            }
        }
        return true;
    }

    @Override
    public void refreshState() {
        presenterDelegate.getPresenter().loadGames();
    }

    @Override
    public void showGames(List<GameApp> games) {
        // The list must not be null, since isEmpty is called on it. The empty view is shown only
        // for an empty list.
        emptyView.setVisibility(games.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.games = games;
        adapter.notifyDataSetChanged();
    }


    /** Listener of the game list: it hands this screen to the list's click handlers. */
    public class GameAppListener {
        /**
         * Captures the enclosing activity so that subclasses such as AdapterCallback carry a
         * reference to this screen.
         */
        public final SelmeMexMainActivity activity = SelmeMexMainActivity.this;
    }

    /** The game list's listener for this screen. */
    public final class AdapterCallback extends GameAppListener {
    }

    /**
     * Asks the user to confirm removing a single game, shown by its label, and passes confirmation
     * to DialogConfirmClickListener.
     */
    public static final class RemoveGameConfirmDialogFragment
            extends AppDialogFragment.ActivityDialogFragment<SelmeMexMainActivity> {

        public GameApp gameApp;
        public HashSet<GameApp> selectedGames;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                // Reads the game from "key_file_info" and wraps it in a one-element set. If there
                // are no arguments, both fields keep their previous values.
                gameApp = arguments.getParcelable("key_file_info");
                selectedGames = new HashSet<>();
                selectedGames.add(gameApp);
            }

            AppDialogFragment.Builder builder = new AppDialogFragment.Builder(getActivity());
            builder.title = gameApp.getLabel(getContext());
            builder.setMessage(R.string.text_game_removal_confirm);
            builder.setPositiveButton(R.string.confirm, new DialogConfirmClickListener(this, 0), true);
            builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.cancel, null);
            return builder.create();
        }
    }


    public static class SuggestCreateGameShortcutDialogFragment
            extends AppDialogFragment.ActivityDialogFragment<SelmeMexMainActivity> {
        public boolean finishIfCancel;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle arguments = getArguments();
            // Defaults to false when the key is absent. canExit always supplies true.
            finishIfCancel = arguments.getBoolean("should_finish_if_cancel", false);

            View view = View.inflate(getContext(), R.layout.dialog_suggest_create_game_assistant_shortcut, null);
            view.findViewById(R.id.btn_negative).setOnClickListener(new MultiActionClickListener(this, 0));
            view.findViewById(R.id.btn_positive).setOnClickListener(new ShortcutAndMenuClickListener(this, 0));

            AppDialogFragment.Builder builder = new AppDialogFragment.Builder(getContext());
            // The title is hidden and the custom view fills the dialog.
            builder.titleVisibility = View.GONE;
            builder.customView = view;
            return builder.create();
        }

    }
}
