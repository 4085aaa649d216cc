/*
 * Builds the app-lock settings screen as three separate lists: the main enable switch, the
 * security options and the advanced options. Each list gets its own adapter, and toggle rows take
 * their starting state from the "app_lock" shared preferences. One toggle listener branches on the
 * row id. Some ids write a preference directly and broadcast a config change code, some delegate
 * to the settings manager, and id 1 also starts or stops app monitoring. onStart then shows either
 * the hide-pattern-path row or the random-keyboard row, chosen by the stored lock type, so it
 * depends on the item fields that onCreate assigns.
 */
package ora.lib.applock.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import app.applock.AppLockManager;
import app.security.lock.FingerprintHelper;
import app.security.lock.ServiceStartCallback;

import prefs.AppLockPrefs;
import i30.AppLockSettingsManager;

import app.videocompress.ui.ActivityActionClickListener;
import app.videocompress.ui.DialogActionClickListener;
import app.videocompress.ui.ShredOrSelectClickListener;

import listitem.CleanDbItem;
import listitem.DeveloperItemAdapter;

import app.lock.listeners.LockSettingsOptionListener;

import ora.lib.applock.config.ConfigChangeController;
import ora.lib.applock.service.AppLockMonitorService;

import services.ServiceStarter;

import app.core.ThLogger;

import java.util.ArrayList;

public class AppLockSettingsActivity extends AppLockSecureBaseActivity {

    public static final ThLogger logger = new ThLogger("AppLockSettingsActivity");
    /**
     * Settings singleton assigned in onCreate; most toggles write through it, and its context is
     * used to open the preferences for ids 105 and 203.
     */
    public AppLockSettingsManager appLockManager;
    /**
     * Singleton whose context builds the stop intent for the monitor service when the main switch
     * is turned off.
     */
    public AppLockManager monitorController;

    /**
     * Handles the plain, non-toggle rows 101 (change password) and 104 (security question).
     */
    public final LockSettingsOptionListener
            itemClickListener = new LockSettingsOptionListener(this);

    /**
     * Shared by every toggle row; each id here matches the id given to a ThinkToggleItem in
     * onCreate, and an id with no branch is ignored.
     */
    public final ThinkToggleItem.ToggleButtonClickListener
            toggleClickListener = new ThinkToggleItem.ToggleButtonClickListener() {
        @Override
        public final boolean onBeforeToggle(int id, boolean isOn) {
            // Returns true for every id and state, so no toggle change is refused here.
            return true;
        }

        @Override
        public final void onToggle(int id, boolean isOn) {
            // Id 1 is the main enable switch: the enabled flag is stored first, then monitoring is
            // started directly or stopped through the service.
            if (id == 1) {
                AppLockManager controller = AppLockManager.getInstance(AppLockSettingsActivity.this);
                controller.setEnabled(isOn);
                if (isOn) {
                    monitorController.startMonitor();
                }
                else {
                    // Ask the monitor service to stop watching apps
                    Context context = monitorController.context;
                    // Stopping is requested by sending the monitor service an intent with the
                    // "stop_monitor" action through ServiceStarter, not by a direct call.
                    Intent intent = new Intent(context, AppLockMonitorService.class);
                    intent.setAction("stop_monitor");
                    ServiceStarter.getInstance(context).startService(intent, false, false, new ServiceStartCallback());
                }
                return;
            }
            // Id 105, fingerprint unlock, writes its preference here and then broadcasts config
            // change code 7.
            if (id == 105) {
                Context context = appLockManager.context;
                SharedPreferences sharedPreferences = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                // If no preferences object is returned, nothing is written and no config change is
                // sent.
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor != null) {
                    editor.putBoolean("fingerprint_unlock_enabled", isOn);
                    editor.apply();
                    ConfigChangeController.sendConfigChanged(7, context);
                }
                return;
            }
            // Ids 102, 103 and 201 are delegated entirely to the settings manager.
            if (id == 102) {
                appLockManager.setHidePatternPathEnabled(isOn);
                return;
            }
            if (id == 103) {
                appLockManager.setRandomKeyboardEnabled(isOn);
                return;
            }
           if (id == 201) {
                appLockManager.setDelayLockEnabled(isOn);
                return;
           }
           // Id 202 writes "lock_new_apps_hint_enabled" through the activity's own context and,
           // unlike 105 and 203, sends no config change.
           if (id == 202) {
                SharedPreferences sharedPreferences =
                        AppLockSettingsActivity.this.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor != null) {
                    editor.putBoolean("lock_new_apps_hint_enabled", isOn);
                    editor.apply();
                }
                return;
           }
            // Id 203, vibration feedback, writes its preference and broadcasts config change code
            // 15, again only when an editor was obtained.
            if (id == 203) {
                Context context = appLockManager.context;
                SharedPreferences sharedPreferences = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor != null) {
                    editor.putBoolean("vibration_feedback_enabled", isOn);
                    editor.apply();
                    ConfigChangeController.sendConfigChanged(15, context);
                }
            }
        }
    };

    /**
     * Maps lock type 1 to the pattern chooser and 2 to the PIN chooser, both with "to_reset" set
     * to true; any other value, for example 3, only logs "Unexpected lockType: 3" and starts
     * nothing.
     */
    public static void startResetLockActivity(AppLockSettingsActivity activity, int lockType) {
        if (lockType == 1) {
            Intent intent = new Intent(activity, ChooseLockPatternActivity.class);
            intent.putExtra("to_reset", true);
            activity.startActivity(intent);
        }
        else if (lockType == 2) {
            Intent intent = new Intent(activity, ChooseLockPinActivity.class);
            intent.putExtra("to_reset", true);
            activity.startActivity(intent);
        }
        else {
            String error = "Unexpected lockType: " + lockType;
            logger.error(error, null);
        }
    }

    /**
     * Assigned in onCreate and shown or hidden in onStart, so onStart must not run before
     * onCreate.
     */
    public ThinkToggleItem hidePatternPathItem;
    public ThinkToggleItem randomKeyboardItem;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applock_settings);
        // Both singletons are fetched before any row exists, because the toggle listener reads
        // them as soon as a row is switched.
        appLockManager = AppLockSettingsManager.getInstance(this);
        monitorController = AppLockManager.getInstance(this);
        final TitleBar titleBar = (TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        final TitleBar.TitleBarConfigure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitle(antivirus.security.clean.master.battery.ora.R.string.settings);
        titleBarConfigure.setBackButtonClickListener(new DialogActionClickListener(this,1));
        titleBarConfigure.apply();
        SharedPreferences sharedPreferences;
        ArrayList itemList = new ArrayList<>();
        // Starts from "lock_enabled", defaulting to off; a null preferences object also yields
        // off.
        ThinkToggleItem toggle = new ThinkToggleItem(this, 1,
                getString(R.string.enable),
                (sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE)) != null
                        && sharedPreferences.getBoolean("lock_enabled", false));
        toggle.setToggleButtonClickListener(toggleClickListener);
        itemList.add(toggle);
        // The first section holds only the enable row and is bound to tl_main; the later sections
        // use tl_security and tl_advanced.
        DeveloperItemAdapter adapter = new DeveloperItemAdapter(itemList);
        ThinkList think1 = (ThinkList)findViewById(R.id.tl_main);
        think1.setAdapter(adapter);
        // A fresh list is used for each section so that the adapters never share items.
        itemList = new ArrayList<>();
        CleanDbItem cleanDbItem;

        //change pass
        cleanDbItem = new CleanDbItem(this, 101,
                getString(R.string.item_text_change_password));
        cleanDbItem.setThinkItemClickListener(itemClickListener);
        itemList.add(cleanDbItem);
        // Both the pattern-path and random-keyboard rows are always added here; onStart hides the
        // one that does not match the current lock type.
        toggle = new ThinkToggleItem(this,102,
                getString(R.string.item_text_hidden_lock_pattern_path),
                (sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE)) != null
                        && sharedPreferences.getBoolean("hide_pattern_path_enabled", false));
        toggle.setComment(getString(R.string.item_comment_hidden_lock_pattern_path));
        toggle.setToggleButtonClickListener(toggleClickListener);
        hidePatternPathItem = toggle;
        itemList.add(toggle);
        toggle = new ThinkToggleItem(this,103, getString(R.string.item_text_random_password_keyboard),
                (sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE)) != null
                        && sharedPreferences.getBoolean("random_password_keyboard_enabled", false));
        toggle.setComment(getString(R.string.item_comment_random_password_keyboard));
        toggle.setToggleButtonClickListener(toggleClickListener);
        randomKeyboardItem = toggle;
        itemList.add(toggle);

        //security question
        cleanDbItem = new CleanDbItem(this, 104, getString(R.string.item_text_security_question));
        cleanDbItem.setThinkItemClickListener(itemClickListener);
        itemList.add(cleanDbItem);

        // The fingerprint row, and therefore id 105, exists only when the fingerprint helper
        // reports it is available.
        if (FingerprintHelper.getInstance(this).isFingerprintAvailable()) {
            toggle = new ThinkToggleItem(this, 105, getString(R.string.item_text_fingerprint_unlock),
                    (sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE)) != null
                            && sharedPreferences.getBoolean("fingerprint_unlock_enabled", false));
            toggle.setToggleButtonClickListener(toggleClickListener);
            itemList.add(toggle);
        }
        adapter = new DeveloperItemAdapter(itemList);
        ThinkList think = (ThinkList)findViewById(R.id.tl_security);
        think.setAdapter(adapter);
        itemList = new ArrayList<>();
        //Delay Lock
        toggle = new ThinkToggleItem(this, 201, getString(R.string.item_text_delay_lock),
                (sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE)) != null
                        && sharedPreferences.getBoolean("delay_lock_enabled", false));
        toggle.setComment(getString(R.string.item_comment_delay_lock));
        toggle.setToggleButtonClickListener(toggleClickListener);
        itemList.add(toggle);

        // Unlike the earlier rows, this one and the vibration row default to on: a missing key or
        // a null preferences object yields true, through || rather than &&.
        toggle = new ThinkToggleItem(this, 202, getString(R.string.item_text_lock_new_app_tip),
                (sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE)) == null
                        || sharedPreferences.getBoolean("lock_new_apps_hint_enabled", true));
        toggle.setToggleButtonClickListener(toggleClickListener);
        itemList.add(toggle);
        //Vibration Feedback
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            toggle = new ThinkToggleItem(this, 203, getString(R.string.item_text_vibration_feedback),
                    (sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE)) == null
                            || sharedPreferences.getBoolean("vibration_feedback_enabled", true));
            toggle.setToggleButtonClickListener(toggleClickListener);
            itemList.add(toggle);
        }
        adapter = new DeveloperItemAdapter(itemList);
        ThinkList thinkList = findViewById(R.id.tl_advanced);
        thinkList.setAdapter(adapter);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The state is re-read on every start, so a change made elsewhere shows when the user
        // returns. Lock type 1 (pattern) shows the path row and 2 (PIN) shows the keyboard row;
        // any other value leaves both rows as they are.
        int lockType = AppLockPrefs.getLockType(this);
        if (lockType == 1) {
            hidePatternPathItem.setVisibility(View.VISIBLE);
            hidePatternPathItem.setToggleButtonStatus(
                    AppLockPrefs.config.getBoolean(this, "hide_pattern_path_enabled", false));
            randomKeyboardItem.setVisibility(View.GONE);
        }
        else if (lockType == 2){
            hidePatternPathItem.setVisibility(View.GONE);
            randomKeyboardItem.setVisibility(View.VISIBLE);
            randomKeyboardItem.setToggleButtonStatus(
                    AppLockPrefs.config.getBoolean(this, "random_password_keyboard_enabled", false));
        }
    }

    /**
     * Inflates the lock-type chooser layout, gives its pattern and PIN views click listeners that
     * receive this fragment, and uses the inflated view as the dialog content under the chooser
     * title.
     */
    public static class ChooseLockTypeDialog
            extends ThinkDialogFragment.HostedDialogFragment<AppLockSettingsActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            View view = View.inflate(getContext(), R.layout.dialog_choose_applock_type, null);
            view.findViewById(R.id.v_pattern).setOnClickListener(new ActivityActionClickListener(this,1));

            view.findViewById(R.id.v_pin).setOnClickListener(new ShredOrSelectClickListener(this,1));
            ThinkDialogFragment.Builder aB = new ThinkDialogFragment.Builder(getContext());
            aB.setTitle(R.string.dialog_title_choose_lock_type);
            aB.contentView = view;
            return aB.create();
        }



    }
}
