/*
 * Developer screen with one toggle, id 100, that stores subscribe_to_push_topic_test in the "main"
 * preferences. Turning it on subscribes to the push topic "test" through PushTopicManager, and
 * turning it off unsubscribes. The toggle starts from the stored value, which is false when the
 * key is absent.
 */
package ora.lib.main.ui.activity.developer;

import android.content.SharedPreferences;
import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import app.util.AppUtils;

import com.applovin.impl.dd_2;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import listitem.DeveloperItem;
import listitem.DeveloperItemAdapter;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

import push.PushTopicManager;

public class PushDeveloperActivity extends AppBaseActivity<AppView> {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple_developer);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle("Push");
        configure.setBackClickListener(new dd_2(this, 2));
        configure.apply();

        List<DeveloperItem> developerItemList = new ArrayList<>();

        AppUtils.isUnlocked();
        SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
        // A missing key, or a null preferences object, starts the toggle off.
        boolean subscribePushTopicTest = preferences != null &&
                preferences.getBoolean("subscribe_to_push_topic_test", false);
        ThinkToggleItem toggleItem = new ThinkToggleItem(this, 100,
                "Subscribe to Topic Test", subscribePushTopicTest);
        toggleItem.setToggleButtonClickListener(toggleListener);
        developerItemList.add(toggleItem);

        DeveloperItemAdapter adapter = new DeveloperItemAdapter(developerItemList);
        ThinkList list = findViewById(R.id.tl_main);
        list.setAdapter(adapter);
    }

    /**
     * On each change the preference is written first, then the topic call is made. Both follow the
     * new state, so the flag and the subscription request always match the toggle.
     */
    public final ThinkToggleItem.ToggleButtonClickListener toggleListener = new ThinkToggleItem.ToggleButtonClickListener() {

        @Override
        public void onToggleChanged(int position, boolean isOn) {
            // Matches the id 100 given to the ThinkToggleItem.
            if (position == 100) {
                SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
                if (editor != null) {
                    editor.putBoolean("subscribe_to_push_topic_test", isOn);
                    editor.apply();
                }
                if (isOn) {
                    // The same topic name is used in both branches, so turning the toggle off
                    // unsubscribes only from "test".
                    PushTopicManager.getInstance(PushDeveloperActivity.this).subscribeToTopic("test");
                } else {
                    PushTopicManager.getInstance(PushDeveloperActivity.this).unsubscribeFromTopic("test");
                }
            }
        }

        @Override
        public boolean onBeforeToggle(int position, boolean isOn) {
            return true;
        }
    };
}
