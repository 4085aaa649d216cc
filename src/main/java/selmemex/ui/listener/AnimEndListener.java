/*
 * Runs when an animation ends and acts on the activity it was built with, chosen by type. On the
 * game launch screen it stops the animation and then does one of three things: it closes the
 * screen, starts the chosen game, or, if starting fails, queues a task that deletes that game. On
 * the screen check screen it only clears two state flags.
 */
package selmemex.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ComponentName;
import android.content.Intent;

import executor.TaskExecutor;

import app.ui.handlers.VariantCallback;

import java.util.ArrayList;

import app.core.ThLogger;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.activity.SelmeMexAnimActivity;
import ora.lib.screencheck.ui.activity.ScreenCheckActivity;

import app.selmemex.task.DeleteGamesTask;

/**
 * type 0 expects a SelmeMexAnimActivity; any other value expects a ScreenCheckActivity, and
 * the cast throws otherwise.
 */
public final class AnimEndListener extends AnimatorListenerAdapter {
    public final int type;
    public final AppBaseActivity activity;

    public AnimEndListener(AppBaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        GameApp gameApp;
        int i = type;
        AppBaseActivity target = activity;
        switch (i) {
            case 0:
                super.onAnimationEnd(animation);
                SelmeMexAnimActivity selmeMexAnimActivity = (SelmeMexAnimActivity) target;
                // Nothing happens while the activity is finishing, so a late end callback cannot
                // launch a game from a closing screen.
                if (!selmeMexAnimActivity.isFinishing()) {
                    ThLogger log = SelmeMexAnimActivity.LOG;
                    selmeMexAnimActivity.stopAnimation();
                    // With no game chosen there is nothing to launch, so the screen just closes.
                    if (selmeMexAnimActivity.gameApp == null) {
                        selmeMexAnimActivity.finish();
                        return;
                    }
                    Intent intent = new Intent();
                    gameApp = selmeMexAnimActivity.gameApp;
                    // The intent names the game's package and activity directly; if that activity
                    // cannot be started, startActivity throws and the catch below runs.
                    intent.setComponent(new ComponentName(gameApp.packageName, gameApp.activityName));
                    // The game opens in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        selmeMexAnimActivity.startActivity(intent);
                        // showingResult and startTime are set only after a successful start,
                        // recording when the game was opened.
                        selmeMexAnimActivity.showingResult = true;
                        selmeMexAnimActivity.startTime = System.currentTimeMillis();
                        return;
                    } catch (Exception e) {
                        // The failed game is wrapped in a one-item list for DeleteGamesTask. The
                        // task is kept in loadTask and gets VariantCallback(failedGame, 3) as its
                        // listener before it is executed.
                        GameApp failedGame = selmeMexAnimActivity.gameApp;
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(failedGame);
                        DeleteGamesTask deleteGamesTask = new DeleteGamesTask(selmeMexAnimActivity, arrayList);
                        selmeMexAnimActivity.loadTask = deleteGamesTask;
                        deleteGamesTask.listener = new VariantCallback(failedGame, 3);
                        TaskExecutor.execute(deleteGamesTask, new Void[0]);
                        SelmeMexAnimActivity.LOG.error("Failed to open game, e: ", e);
                        return;
                    }
                }
                break;
            default:
                // Any type other than 0 lands here: both flags are reset and nothing else runs.
                ScreenCheckActivity screenCheckActivity = (ScreenCheckActivity) target;
                screenCheckActivity.isMainVisible = false;
                screenCheckActivity.isAnimating = false;
                return;
        }
    }
}
