/*
 * Presenter for the main game-assistant screen. startLoadApps loads installed games into the view.
 * removeGames deletes a set of games through a DeleteGamesTask reporting to a GameEventListener
 * built with this presenter. addGame runs an UpdateGameNewFlagTask with the shared k_2 helper as
 * its callback. Each task is kept in a field so cancelTasks can clear its callback and cancel it,
 * and every entry point does nothing while no view is attached.
 */
package ora.lib.selmemex.ui.presenter;

import executor.TaskExecutor;

import gamecontract.GameAssistantMainActions;
import gamecontract.GameAssistantMainView;

import gamelistener.GameEventListener;

import app.selmemex.task.DeleteGamesTask;
import app.selmemex.task.LoadInstalledGamesTask;
import app.selmemex.task.UpdateGameNewFlagTask;

import nestedscroll.k_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.core.ThLogger;

import mvp.PresenterBase;

import ora.lib.selmemex.model.GameApp;

public class SelmeMexMainPresenter extends PresenterBase<GameAssistantMainView> implements GameAssistantMainActions {

    public static final ThLogger LOG = ThLogger.forClass(SelmeMexMainPresenter.class);

    public LoadInstalledGamesTask loadAppsTask;
    public UpdateGameNewFlagTask addGameTask;
    public DeleteGamesTask removeTask;

    public final LoadInstalledGamesTask.InstalledGamesListener loadListener = new LoadInstalledGamesTask.InstalledGamesListener() {
        // Here onError only logs the message; the view is not updated.
        @Override
        public final void onError(String error) {
            LOG.debug("==> onLoadStart: " + error);
        }

        @Override
        public final void onGamesLoaded(List<GameApp> gameApps) {
            LOG.debug("==> onLoadComplete");
            GameAssistantMainView view = SelmeMexMainPresenter.this.view;
            if (view == null) {
                return;
            }
            view.showGames(gameApps);
        }
    };

    /**
     * The same instance is handed as callback to every UpdateGameNewFlagTask that addGame starts.
     */
    public final k_2 helper = new k_2();

    /**
     * Built with this presenter and used as the listener of each delete task.
     */
    public final GameEventListener eventListener = new GameEventListener(this);

    @Override
    public final void startLoadApps() {
        GameAssistantMainView view = this.view;
        if (view == null) {
            return;
        }
        LoadInstalledGamesTask task = new LoadInstalledGamesTask(view.getContext());
        this.loadAppsTask = task;
        task.listener = this.loadListener;
        TaskExecutor.execute(task, new Void[0]);
    }

    @Override
    public final void cancelTasks() {
        LoadInstalledGamesTask loadInstalledGamesTask = this.loadAppsTask;
        if (loadInstalledGamesTask != null) {
            loadInstalledGamesTask.listener = null;
            this.loadAppsTask.cancel(true);
            this.loadAppsTask = null;
        }
        UpdateGameNewFlagTask updateGameNewFlagTask = this.addGameTask;
        if (updateGameNewFlagTask != null) {
            updateGameNewFlagTask.callback = null;
            this.addGameTask.cancel(true);
            this.addGameTask = null;
        }
        DeleteGamesTask deleteGamesTask = this.removeTask;
        if (deleteGamesTask != null) {
            deleteGamesTask.listener = null;
            this.removeTask.cancel(true);
            this.removeTask = null;
        }
    }

    @Override
    public final void removeGames(HashSet<GameApp> removeGames) {
        GameAssistantMainView view = this.view;
        if (view == null || removeGames == null || removeGames.isEmpty()) {
            return;
        }
        DeleteGamesTask task = new DeleteGamesTask(view.getContext(), new ArrayList<>(removeGames));
        this.removeTask = task;
        task.listener = this.eventListener;
        TaskExecutor.execute(task, new Void[0]);
    }

    @Override
    public final void addGame(GameApp gameApp) {
        GameAssistantMainView view = this.view;
        if (view == null) {
            return;
        }
        UpdateGameNewFlagTask task = new UpdateGameNewFlagTask(view.getContext(), gameApp);
        this.addGameTask = task;
        task.callback = this.helper;
        TaskExecutor.execute(task, new Void[0]);
    }
}
