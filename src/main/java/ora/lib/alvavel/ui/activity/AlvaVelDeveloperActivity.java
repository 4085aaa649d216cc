/*
 * Developer settings screen for the similar-photos feature. It sets up the title bar, then builds
 * a one-item list holding a "Show Debug Info" toggle. The toggle's starting state is read from the
 * similar_photo preferences file, the same file the main similar-photos screen writes to. Clicks
 * on the toggle go to a SettingsListener tied to this activity.
 */
package ora.lib.alvavel.ui.activity;

import android.content.Context;
import selmemex.ui.listener.NavigationClickListener;

import listitem.DeveloperItemAdapter;

import android.content.SharedPreferences;
import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import listeners.SettingsListener;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

public class AlvaVelDeveloperActivity extends AppBaseActivity<AppView> {
    public static final int DEFAULT_FLAG = 0;
    public final SettingsListener toggleListener = new SettingsListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_similar_photo_developer);
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_similar_photos);
        // The back action is delegated to a shared listener built with this activity and the mode
        // value 2.
        configure.setBackListener(new NavigationClickListener(this,2));
        configure.apply();
        ArrayList thinkItemList = new ArrayList<>();
        // This is the same preferences file AlvaVelMainActivity uses, so settings for the feature
        // share one store.
        SharedPreferences sharedPreferences = getSharedPreferences("similar_photo", Context.MODE_PRIVATE);
        // The toggle has item id 1, and it starts on only when show_debug_info has been stored as
        // true; a missing key reads as off.
        ThinkToggleItem showInfoItem = new ThinkToggleItem(this,
                1, "Show Debug Info",
                sharedPreferences != null && sharedPreferences.getBoolean("show_debug_info", false));
        showInfoItem.setToggleButtonClickListener(toggleListener);
        thinkItemList.add(showInfoItem);
        ThinkList thinkList = findViewById(R.id.tl_main);
        DeveloperItemAdapter adapter = new DeveloperItemAdapter(thinkItemList);
        thinkList.setAdapter(adapter);
    }

}
