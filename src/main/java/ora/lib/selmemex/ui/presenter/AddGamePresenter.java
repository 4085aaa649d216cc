/*
 * Loads addable games and adds a chosen game for the add-game screen. Each public method builds a
 * task, gives it the GameAppStore for the view's context and a callback object, and runs it
 * through TaskExecutor. The running task is kept in a field so cancelTasks can detach its callback
 * and cancel it. The tasks receive AddGamePresenter$LoadGamesCallback and
 * AddGamePresenter$AddGameCallback, not the two anonymous listener fields.
 */
package ora.lib.selmemex.ui.presenter;

import executor.TaskExecutor;

import gamecontract.AddGameActions;
import app.selmemex.view.AddGameView;

import app.game.assistant.GameAppStore;

import app.selmemex.task.AddGameTask;
import app.selmemex.task.LoadAddableGamesTask;

import java.util.List;

import app.core.ThLogger;

import mvp.PresenterBase;

import ora.lib.selmemex.model.GameApp;

public class AddGamePresenter extends PresenterBase<AddGameView> implements AddGameActions {

    public static final ThLogger LOG = ThLogger.forClass(AddGamePresenter.class);

    public LoadAddableGamesTask scanTask;
    public AddGameTask addTask;

    public final LoadAddableGamesTask.ScanCallback scanListener = new LoadAddableGamesTask.ScanCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(String currentPkgName) {

        }

        @Override
        public void onComplete(List<GameApp> gameApps) {

        }

        @Override
        public void onError(String error) {

        }
    };

    public final AddGameTask.AddCallback addListener = new AddGameTask.AddCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onComplete(GameApp game) {

        }
    };

    @Override
    public final void loadInstalledApps() {
        AddGameView view = this.view;
        if (view == null) {
            return;
        }
        LoadAddableGamesTask task = new LoadAddableGamesTask();
        task.manager = GameAppStore.getInstance(view.getContext());
        this.scanTask = task;
        task.callback = new AddGamePresenter$LoadGamesCallback(this);
        TaskExecutor.execute(task, new Void[0]);
    }

    @Override
    public final void addGame(GameApp gameApp) {
        AddGameView view = this.view;
        if (view == null) {
            return;
        }
        AddGameTask task = new AddGameTask();
        task.mManager = GameAppStore.getInstance(view.getContext());
        task.mGame = gameApp;
        this.addTask = task;
        task.mCallback = new AddGamePresenter$AddGameCallback(this);
        TaskExecutor.execute(task, new Void[0]);
    }

    @Override
    public final void cancelTasks() {
        LoadAddableGamesTask loadAddableGamesTask = this.scanTask;
        if (loadAddableGamesTask != null) {
            loadAddableGamesTask.callback = null;
            this.scanTask.cancel(true);
            this.scanTask = null;
        }
        AddGameTask addGameTask = this.addTask;
        if (addGameTask != null) {
            addGameTask.mCallback = null;
            this.addTask.cancel(true);
            this.addTask = null;
        }
    }
}
