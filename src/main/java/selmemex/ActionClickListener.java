/*
 * Routes a click to one of four actions, picked by the integer type and applied to the target
 * object. Type 0 launches a game from a SelmeMexAppAdapter row. Type 1 finishes a
 * ScreenCheckActivity, and type 2 dismisses a ClosableDialog. Any other value starts a clip
 * content task for a ClipboardManagerContentActivity. The target is cast to the type's class on
 * each click, not in the constructor.
 */
package selmemex;

import android.content.Intent;
import android.view.View;

import clipboardtask.ClipContentTask;

import dialog.ClosableDialog;

import executor.TaskExecutor;

import app.core.ThLogger;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerContentActivity;
import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.activity.SelmeMexAnimActivity;
import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;
import ora.lib.screencheck.ui.activity.ScreenCheckActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values other than 0, 1 and 2 all take the default clipboard branch. For example, 3 and 7
     * behave the same.
     */
    public final int type;
    public final Object target;

    /**
     * target must match type (see onClick), otherwise the cast in onClick throws ClassCastException.
     */
    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SelmeMexAppAdapter.GameAppViewHolder gameAppViewHolder = (SelmeMexAppAdapter.GameAppViewHolder) this.target;
                int adapterPosition = gameAppViewHolder.getBindingAdapterPosition();
                SelmeMexAppAdapter selmeMexAppAdapter = gameAppViewHolder.adapter;
                SelmeMexMainActivity.GameAppListener listener = selmeMexAppAdapter.listener;
                // A negative position (RecyclerView.NO_POSITION, -1) means the row is no longer
                // bound, so the click is dropped before games is indexed.
                if (adapterPosition < 0) {
                    return;
                }
                GameApp gameApp = selmeMexAppAdapter.games.get(adapterPosition);
                SelmeMexMainActivity selmeMexMainActivity = listener.activity;
                ThLogger log = SelmeMexAnimActivity.LOG;
                // The GameApp travels as an Intent extra under "start_game_app";
                // SelmeMexAppAdapter stores the same type with putParcelable.
                Intent intent = new Intent(selmeMexMainActivity, SelmeMexAnimActivity.class);
                intent.putExtra("start_game_app", gameApp);
                selmeMexMainActivity.startActivity(intent);
                // startActivity only queues the launch, so onGameLaunched runs with the same game
                // before the new screen appears.
                selmeMexMainActivity.presenterHolder.a().onGameLaunched(gameApp);
                return;
            case 1:
                ScreenCheckActivity screenCheckActivity = (ScreenCheckActivity) this.target;
                int screenDefaultValue = ScreenCheckActivity.defaultValue;
                screenCheckActivity.finish();
                return;
            case 2:
                ((ClosableDialog) this.target).dismiss();
                return;
            default:
                ClipboardManagerContentActivity clipboardManagerContentActivity = (ClipboardManagerContentActivity) this.target;
                int defaultValue = ClipboardManagerContentActivity.DEFAULT_VALUE;
                ClipContentTask clipContentTask = new ClipContentTask(clipboardManagerContentActivity);
                // The task is kept in timeTask and given the activity's dismissListener before
                // TaskExecutor runs it with clipContent.
                clipboardManagerContentActivity.timeTask = clipContentTask;
                clipContentTask.listener = clipboardManagerContentActivity.dismissListener;
                TaskExecutor.execute(clipContentTask, clipboardManagerContentActivity.clipContent);
                return;
        }
    }
}
