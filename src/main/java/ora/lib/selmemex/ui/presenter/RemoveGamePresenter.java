/*
 * Presenter for the screen that removes games from the assistant list. loadApps runs a
 * LoadInstalledGamesTask whose listener forwards results to the view. removeGames runs a
 * DeleteGamesTask whose listener reports completion. Both listeners check the view first because
 * it may detach before a background task reports. cancelTasks detaches listeners and cancels
 * whichever tasks are still referenced.
 */
package ora.lib.selmemex.ui.presenter;

import executor.TaskExecutor;

import gamecontract.RemoveGameActions;
import gamecontract.RemoveGameView;

import app.selmemex.task.DeleteGamesTask;
import app.selmemex.task.LoadInstalledGamesTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.core.ThLogger;

import mvp.PresenterBase;

import ora.lib.selmemex.model.GameApp;

public class RemoveGamePresenter extends PresenterBase<RemoveGameView> implements RemoveGameActions {

    public static final ThLogger LOG = ThLogger.forClass(RemoveGamePresenter.class);

    public LoadInstalledGamesTask loadTask;
    public DeleteGamesTask removeTask;

    public final LoadInstalledGamesTask.InstalledGamesListener loadListener = new LoadInstalledGamesTask.InstalledGamesListener() {
        // In this listener, onError only logs and asks the view to show its loading state; the
        // error text is not used.
        @Override
        public final void onError(String error) {
            LOG.debug("==> onLoadStart");
            RemoveGameView view = RemoveGamePresenter.this.view;
            if (view == null) {
                return;
            }
            view.showLoading();
        }

        @Override
        public final void onGamesLoaded(List<GameApp> gameApps) {
            LOG.debug("==> onLoadComplete");
            RemoveGameView view = RemoveGamePresenter.this.view;
            if (view == null) {
                return;
            }
            view.showGames(gameApps);
        }
    };

    public final DeleteGamesTask.DeleteListener removeListener = new DeleteGamesTask.DeleteListener() {
        // Runs once the delete task reports completion and tells the view, if still attached.
        @Override
        public final void onDeleted() {
            RemoveGameView view = RemoveGamePresenter.this.view;
            if (view == null) {
                return;
            }
            view.onRemoveComplete();
        }
    };

    @Override
    public final void loadApps() {
        RemoveGameView view = this.view;
        if (view == null) {
            return;
        }
        LoadInstalledGamesTask task = new LoadInstalledGamesTask(view.getContext());
        this.loadTask = task;
        task.listener = this.loadListener;
        TaskExecutor.execute(task, new Void[0]);
    }

    @Override
    public final void cancelTasks() {
        LoadInstalledGamesTask loadInstalledGamesTask = this.loadTask;
        if (loadInstalledGamesTask != null) {
            loadInstalledGamesTask.listener = null;
            this.loadTask.cancel(true);
            this.loadTask = null;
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
        RemoveGameView view = this.view;
        if (view == null || removeGames == null || removeGames.isEmpty()) {
            return;
        }
        DeleteGamesTask task = new DeleteGamesTask(view.getContext(), new ArrayList<>(removeGames));
        this.removeTask = task;
        task.listener = this.removeListener;
        TaskExecutor.execute(task, new Void[0]);
    }
}
