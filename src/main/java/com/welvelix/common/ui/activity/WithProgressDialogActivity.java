/*
 * Answers ProgressDialogFragment's questions, by container key, about whether a task is running
 * and what dialog info it has. Task state comes from weak references held by the shared
 * ProgressTaskManager, and dialog info comes from this activity's own map.
 */
package com.welvelix.common.ui.activity;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import core.ProgressTask;
import core.ProgressTaskManager;

/**
 * Activity that hosts {@link ProgressDialogFragment}s and keeps their dialog info by key.
 */
public abstract class WithProgressDialogActivity extends BaseActivity
        implements ProgressDialogFragment.TaskStateCallback {

    /**
     * Keyed by container key; a key with no entry makes getDialogInfo return null.
     */
    public final HashMap dialogInfoMap = new HashMap<>();

    @Override
    public final boolean isTaskRunning(String containerKey) {
        ProgressTaskManager progressTaskManager = ProgressTaskManager.getInstance();
        Reference reference = (WeakReference) progressTaskManager.tasks.get(containerKey);
        // A missing key, or a task whose weak reference has already been cleared, counts as not
        // running.
        if (reference == null || reference.get() == null) {
            return false;
        }
        ProgressTask progressTask = (ProgressTask) reference.get();
        return progressTask.isRunning();
    }

    @Override
    public final ProgressDialogFragment.DialogInfo getDialogInfo(String containerKey) {
        return (ProgressDialogFragment.DialogInfo) this.dialogInfoMap.get(containerKey);
    }

}
