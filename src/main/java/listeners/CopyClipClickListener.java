/*
 * Builds a copy task for the clip being shown, records it on the screen and runs it through the
 * task executor.
 */
package listeners;

import android.view.View;

import executor.TaskExecutor;
import ora.lib.clipboardmanager.model.ClipContent;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerContentActivity;
import task.CopyClipTask;

/** Copy button of the clip detail screen: puts the clip back on the clipboard. */
public final class CopyClipClickListener implements View.OnClickListener {
    public final ClipboardManagerContentActivity target;

    public CopyClipClickListener(ClipboardManagerContentActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        CopyClipTask task = new CopyClipTask(target);
        // The screen keeps only the latest task, so a second click replaces the reference.
        target.contentTask = task;
        // The listener is attached before execute, so the task has it from the start.
        task.listener = target.emptyListener;
        // The shown clip is the task's single argument, passed in an array.
        TaskExecutor.execute(task, new ClipContent[]{target.clipContent});
    }
}
