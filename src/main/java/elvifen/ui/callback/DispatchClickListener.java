/*
 * Routes a view click by an integer code. Code 0 finishes the main activity, code 1 offers a
 * usage-access dialog through the store's cache-size updater, and any other code forwards to the
 * operation activity's back handling. The activity constructor keeps the code it is given, while
 * the store constructor always sets code 1.
 */
package elvifen.ui.callback;

import android.view.View;

import adapter.MireRiaStore;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity;
import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.mireria.ui.activity.AppCacheSizeUpdater;
import ora.lib.mireria.ui.activity.ScanJunkActivity;
import ora.lib.fenbevex.ui.activity.FenbeVexOperationActivity;

public final class DispatchClickListener implements View.OnClickListener {
        public final int actionType;
        public final Object target;

        public DispatchClickListener(AppBaseActivity activity, int actionType) {
            this.actionType = actionType;
            this.target = activity;
        }

/**
 * The actionType argument is not stored, so a listener built from a store only ever runs the
 * usage-access branch.
 */
public DispatchClickListener(MireRiaStore store, int actionType) {
            this.actionType = 1;
            this.target = store;
        }

        @Override
        public void onClick(View view) {
            switch (actionType) {
                case 0:
                    // The cast throws if action 0 was paired with any activity other than
                    // ElviFenMainActivity.
                    ElviFenMainActivity activity = (ElviFenMainActivity) target;
                    activity.finish();
                    break;
                case 1:
                    AppCacheSizeUpdater updater = ((MireRiaStore) target).cacheSizeUpdater;
                    // With no updater attached to the store, the click does nothing.
                    if (updater != null) {
                        ScanJunkActivity.UsageAccessDialog.newInstance(false).showSafely(updater.activity, "AskForUsageAccessDialogFragment");
                    }
                    break;
                default:
                ((FenbeVexOperationActivity) target).handleBackClick();
                break;
            }
        }
    }
