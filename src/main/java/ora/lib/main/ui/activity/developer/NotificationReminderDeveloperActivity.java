/*
 * Developer screen with a single toggle that reads and writes the always_notify_remind boolean in
 * the "main" preferences file. onCreate sets the toggle's starting state from the stored value,
 * which is false when the key is absent. toggleListener saves each change, and onBeforeToggle
 * allows every change.
 */
package ora.lib.main.ui.activity.developer;

import android.content.SharedPreferences;
import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import app.debug.listeners.NotificationReminderFinishListener;

import java.util.ArrayList;
import java.util.List;

import listitem.DeveloperItem;
import listitem.DeveloperItemAdapter;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

public class NotificationReminderDeveloperActivity extends AppBaseActivity<AppView> {
    public static final int defaultFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple_developer);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle("Notification Reminder");
        configure.setBackClickListener(new NotificationReminderFinishListener(this));
        configure.apply();

        List<DeveloperItem> developerItemList = new ArrayList<>();

        SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
        // A missing key, or a null preferences object, starts the toggle off.
        boolean alwaysNotifyRemind = preferences != null
                && preferences.getBoolean("always_notify_remind", false);
        ThinkToggleItem toggleItem = new ThinkToggleItem(this, 1,
                "Always Remind", alwaysNotifyRemind);
        toggleItem.setToggleButtonClickListener(toggleListener);
        developerItemList.add(toggleItem);

        DeveloperItemAdapter adapter = new DeveloperItemAdapter(developerItemList);
        ThinkList list = findViewById(R.id.tl_main);
        list.setAdapter(adapter);
    }

    /**
     * Writes with apply(), so the new value is visible in memory at once and saved to disk in the
     * background. Nothing else on this screen reacts to the change.
     */
    public final ThinkToggleItem.ToggleButtonClickListener toggleListener = new ThinkToggleItem.ToggleButtonClickListener() {

        @Override
        public void onToggleChanged(int position, boolean isOn) {
            // Matches the id 1 given to the ThinkToggleItem, which is the only toggle on this screen.
            if (position == 1) {
                SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
                if (editor != null) {
                    editor.putBoolean("always_notify_remind", isOn);
                    editor.apply();
                }
            }
        }

        @Override
        public boolean onBeforeToggle(int position, boolean isOn) {
            return true;
        }
    };
}
