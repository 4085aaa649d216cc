/*
 * Acts as a callback whose behaviour depends on the target object: get builds a string from an
 * Invoker or a NetworkAdapter by kind, toggle clicks write debug preferences, and reportProgress
 * drives a task's progress.
 */
package videocompress;

import com.welvelix.common.ui.thinklist.ThinkToggleItem.ToggleButtonClickListener;

import com.welvelix.license.ui.activity.LicenseDebugActivity;

import text.StringUtils;

import callback.Callback;

import io.bidmachine.NetworkAdapter;

import function.Invoker;

import prefs.PrefsHelper;

import runner.TaskRunner;

public final class MultiCallback implements Callback, ToggleButtonClickListener {
    public final int kind;
    public final Object target;

    public MultiCallback(Object target, int k) {
        this.kind = k;
        this.target = target;
    }

    @Override public Object get() {
        // Kind 1 returns the Invoker's result; any other kind reads the target as a
        // NetworkAdapter.
        if (this.kind == 1) {
            return (String) ((Invoker) this.target).invoke();
        }
        NetworkAdapter adapter = (NetworkAdapter) this.target;
        return StringUtils.join("Initialization completed: ", adapter.obtainNetworkSdkVersion(), ", ", adapter.getAdapterVersion());
    }

    @Override public void onToggleButtonClicked(int toggleItemId, boolean value) {
        LicenseDebugActivity debugActivity = (LicenseDebugActivity) this.target;
        int unsetValue = LicenseDebugActivity.UNSET;
        // Only toggle ids 2 and 4 are handled; each stores the new value and then rebuilds the
        // items so they show it.
        if (toggleItemId == 2) {
            PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
            prefsHelper.setBoolean(debugActivity, "always_check_license_when_enter_main_ui ", value);
            debugActivity.populateItems();
        } else if (toggleItemId == 4) {
            PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
            prefsHelper.setBoolean(debugActivity, "test_pro_license", value);
            debugActivity.populateItems();
        }
    }

    public void reportProgress(float progress) {
        TaskRunner.Progress taskProgress = (TaskRunner.Progress) this.target;
        // Throwing here is how cancellation reaches CompressJob, which catches
        // IllegalStateException.
        if (taskProgress.isCancelled()) {
            throw new IllegalStateException("task is interrupted");
        }
        // A fraction becomes a truncated percent: 0.456 gives 45.
        taskProgress.setProgress((int) (progress * 100.0F));
    }
}
