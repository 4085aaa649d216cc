/*
 * Base activity for screens that belong to one profile: it takes a "profile_id" long extra from
 * its launching intent and copies it into every activity it starts. It closes itself when a local
 * "profile_id_changed" broadcast arrives. onCreate stores the id before it registers the receiver,
 * and onDestroy unregisters that receiver. All four start overloads pass their intent through
 * attachProfileId before handing it to the superclass.
 */
package ora.lib.emptyfolder.ui.activity.sd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.ThLogger;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

public abstract class EFCBaseWithProfileIdActivity<P extends AppView> extends AppBaseActivity<P> {
    /**
     * Zero means no profile; the field stays zero when the intent is null or has no such extra.
     */
    public long profileId;
    public final BroadcastReceiver profileChangedReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Any broadcast with this action ends the screen, whatever id it carries.
            finish();
        }
    };

    static {
        ThLogger.forClass(EFCBaseWithProfileIdActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the id is already set while the base class's onCreate
        // runs.
        if (getIntent() != null) {
            this.profileId = getIntent().getLongExtra("profile_id", 0);
        }
        super.onCreate(savedInstanceState);
        // Registered on the same application-context manager that onDestroy unregisters from, so
        // the receiver lives exactly until onDestroy.
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(this.profileChangedReceiver, new IntentFilter("profile_id_changed"));
    }

    @Override
    public final void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(this.profileChangedReceiver);
        super.onDestroy();
    }

    // Passes the current profile id on to started activities that do not carry one yet.
    public final void attachProfileId(Intent intent) {
        long profileId = intent.getLongExtra("profile_id", 0);
        // An existing nonzero extra wins: an intent carrying 7 keeps 7, while an intent without
        // the extra, started from an activity holding 3, gets 3.
        if (profileId == 0 && this.profileId != 0) {
            intent.putExtra("profile_id", this.profileId);
        }
    }

    @Override
    public final void startActivity(Intent intent) {
        attachProfileId(intent);
        super.startActivity(intent);
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) {
        attachProfileId(intent);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void startActivity(Intent intent, Bundle bundle) {
        attachProfileId(intent);
        super.startActivity(intent, bundle);
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        attachProfileId(intent);
        super.startActivityForResult(intent, requestCode, options);
    }
}
