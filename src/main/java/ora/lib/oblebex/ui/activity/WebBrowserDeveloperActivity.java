/*
 * Shows a developer screen with two toggles, web contents debugging and a test background mode,
 * whose initial states are read once in onCreate from the secure_browser preferences. Both toggle
 * items report to the one shared toggleListener.
 */
package ora.lib.oblebex.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import browserconfig.BrowserConfig;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import app.bridge.ActivityFinishClickDispatcher;

import java.util.ArrayList;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

import listitem.DeveloperItemAdapter;

import settingslisteners.DeveloperToggleListener;

public class WebBrowserDeveloperActivity extends AppBaseActivity<AppView> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created with the activity and shared by both toggle items, which carry the ids 1 and 2.
     */
    public final DeveloperToggleListener toggleListener = new DeveloperToggleListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.a_2 configureTitle = titleBar.getConfigure();
        configureTitle.e("Secure Browser");
        ActivityFinishClickDispatcher backClickListener = new ActivityFinishClickDispatcher(this, 4);
        configureTitle.f(backClickListener);
        configureTitle.a();
        ArrayList developerItems = new ArrayList<>();
        // Called before each read of the secure_browser preferences, here and again before the
        // second toggle.
        BrowserConfig.ensureInitialized();
        SharedPreferences preferences = getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        // A missing key, or a null preferences object, leaves the toggle off.
        boolean webContentsDebugging = preferences == null ? false : preferences.getBoolean("web_contents_debugging", false);
        com.welvelix.common.ui.thinklist.ThinkToggleItem webContentsDebuggingItem = new com.welvelix.common.ui.thinklist.ThinkToggleItem(this, 1, "Web Contents Debugging", webContentsDebugging);
        webContentsDebuggingItem.setToggleButtonClickListener(this.toggleListener);
        developerItems.add(webContentsDebuggingItem);
        BrowserConfig.ensureInitialized();
        SharedPreferences preferences1 = getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        // Same default as above: off unless "web_bg_mode" is stored as true.
        boolean webBgMode = preferences1 != null ? preferences1.getBoolean("web_bg_mode", false) : false;
        com.welvelix.common.ui.thinklist.ThinkToggleItem webBgModeItem = new com.welvelix.common.ui.thinklist.ThinkToggleItem(this, 2, "Test BG Mode", webBgMode);
        webBgModeItem.setToggleButtonClickListener(this.toggleListener);
        developerItems.add(webBgModeItem);
        DeveloperItemAdapter developerItemAdapter = new DeveloperItemAdapter(developerItems);
        ThinkList thinkList = (ThinkList) findViewById(R.id.tl_main);
        thinkList.setAdapter(developerItemAdapter);
    }
}
