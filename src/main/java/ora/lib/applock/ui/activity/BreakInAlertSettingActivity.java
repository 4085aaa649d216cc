/*
 * Builds a two-row settings list. The first row is a toggle whose start state comes from
 * "break_in_alert_enabled" in the "app_lock" preferences; its changes are written through
 * AppLockSettings. The second row shows the label for the stored wrong-entry count, and a click on
 * it opens a list dialog offering the same labels. The stored count is turned into a label by
 * position, so wrongPasswordCounts and the string array must list their entries in the same order.
 */
package ora.lib.applock.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import app.lock.listeners.BreakInAlertSettingCloseListener;
import app.lock.listeners.WrongPasswordCountDialogListener;
import app.security.lock.AppLockOverlayHelper;
import listitem.CleanDbItem;
import listitem.DeveloperItem;
import listitem.DeveloperItemAdapter;
import mvp.AppView;
import prefs.AppLockSettings;

/**
 * Break-in alert settings: the switch, and how many wrong entries in a row record an alert (a
 * choice of {@link AppLockOverlayHelper#wrongPasswordCounts}).
 */
public class BreakInAlertSettingActivity extends AppLockSecureBaseActivity<AppView> {
    public CleanDbItem wrongPasswordCountItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_in_alert_setting);
        TitleBar.TitleBarConfigure configure = this.<TitleBar>findViewById(R.id.title_bar).getConfigure();
        configure.setTitle(R.string.title_break_in_alert_setting);
        configure.setBackClickListener(new BreakInAlertSettingCloseListener(this));
        configure.apply();

        // A null preferences object or a missing key leaves the toggle off.
        SharedPreferences prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        ArrayList<DeveloperItem> items = new ArrayList<>();
        ThinkToggleItem toggle = new ThinkToggleItem(this, 1, getString(R.string.item_text_break_in_alert),
                prefs != null && prefs.getBoolean("break_in_alert_enabled", false));
        toggle.setToggleButtonClickListener(new ThinkToggleItem.ToggleButtonClickListener() {
            @Override
            public boolean onBeforeToggle(int id, boolean isOn) {
                return true;
            }

            @Override
            public void onToggle(int id, boolean isOn) {
                AppLockSettings.getInstance(BreakInAlertSettingActivity.this).setBreakInAlertEnabled(isOn);
            }
        });
        items.add(toggle);

        wrongPasswordCountItem = new CleanDbItem(this, 2, getString(R.string.item_text_wrong_password_count));
        AppLockOverlayHelper helper = AppLockOverlayHelper.getInstance(this);
        // With no stored value, the count defaults to 1.
        int count = prefs == null ? 1 : prefs.getInt("wrong_password_entries_count", 1);
        String[] labels = getResources().getStringArray(R.array.wrong_password_entries_count);
        // The loop stops at the shorter of the two arrays. For example, if wrongPasswordCounts
        // were {1, 2, 3} and the stored count were 2, the label at index 1 would be shown. With no
        // match, the row value stays unset. With a duplicate count, the last match wins.
        for (int i = 0; i < helper.wrongPasswordCounts.length && i < labels.length; i++) {
            if (helper.wrongPasswordCounts[i] == count) {
                wrongPasswordCountItem.setValue(labels[i]);
            }
        }
        wrongPasswordCountItem.setThinkItemClickListener(new DeveloperItem.ResultListener() {
            @Override
            public void onResult(int position, int id) {
                // Each click creates a new dialog instance and shows it under a fixed tag.
                new WrongPasswordCountDialog().showSafely(BreakInAlertSettingActivity.this, "WrongPasswordCountDialog");
            }
        });
        items.add(wrongPasswordCountItem);

        ThinkList list = findViewById(R.id.tl_main);
        list.setAdapter(new DeveloperItemAdapter(items));
    }

    /** The choice of wrong entries before an alert; the choice is kept by its listener. */
    public static class WrongPasswordCountDialog extends ThinkDialogFragment.HostedDialogFragment<BreakInAlertSettingActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            String[] labels = getResources().getStringArray(R.array.wrong_password_entries_count);
            ArrayList<ThinkDialogFragment.ListItem> items = new ArrayList<>();
            // Each list item's id is its index in the label array. That is the same position the
            // screen uses to match counts to labels.
            for (int i = 0; i < labels.length; i++) {
                items.add(new ThinkDialogFragment.ListItem(i, labels[i]));
            }
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.item_text_wrong_password_count);
            builder.listItems = items;
            builder.listItemClickListener = new WrongPasswordCountDialogListener(this);
            return builder.create();
        }
    }
}
