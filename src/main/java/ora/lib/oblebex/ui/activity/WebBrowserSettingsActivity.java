/*
 * Shows the browser settings list built from the secure_browser preferences: allow screenshots,
 * search engine, desktop mode by default and clear cookies, with ids 1 to 4. Toggles report to
 * toggleListener and the two tappable rows to itemClickListener; the two nested dialogs confirm
 * clearing cookies and let the user pick a search engine.
 */
package ora.lib.oblebex.ui.activity;

import ad.appopen.AdActivityCallbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import browserui.SearchEngineClickListener;

import titlebar.TitleBackClickListener;

import com.welvelix.common.ui.dialog.ThinkDialog;
import com.welvelix.common.ui.dialog.c_2;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import app.browser.DesktopModeManager;

import x30.DialogConfirmClickListener;

import java.util.ArrayList;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

import listitem.CleanDbItem;
import listitem.DeveloperItemAdapter;

import settingslisteners.SettingsItemClickListener;
import settingslisteners.SettingsToggleListener;

public class WebBrowserSettingsActivity extends AppBaseActivity<AppView> implements AdActivityCallbacks {
    public static final int DEFAULT_VALUE = 0;
    public final SettingsToggleListener toggleListener = new SettingsToggleListener(this);
    public final SettingsItemClickListener itemClickListener = new SettingsItemClickListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the delegate's view factory is in place before any view is
        // inflated.
        getDelegate().installViewFactory();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_settings);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.d(R.string.title_browser_settings);
        configure.f(new TitleBackClickListener(this, 4));
        configure.a();
        loadSettings();
    }

    /**
     * Rebuilds every row from stored values and sets a new adapter each time, so a later call
     * shows current settings.
     */
    public final void loadSettings() {
        ArrayList settingItems = new ArrayList<>();
        String title = getString(R.string.text_browser_allow_screen_shot);
        SharedPreferences pref = getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        boolean isEnable = pref == null ? false : pref.getBoolean("allow_screenshot", false);
        com.welvelix.common.ui.thinklist.ThinkToggleItem screenshotItem = new com.welvelix.common.ui.thinklist.ThinkToggleItem(this, 1, title, isEnable);
        screenshotItem.setToggleButtonClickListener(this.toggleListener);
        settingItems.add(screenshotItem);
        String searchEngineTitle = getString(R.string.search_engine);
        // Shows the stored engine name as its value; with nothing stored it shows "Google", the
        // same default buildUrl in WebBrowserEditUrlActivity falls back to.
        CleanDbItem cleanDbItem = new CleanDbItem(this, 2, searchEngineTitle);
        SharedPreferences searchEnginePref = getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        String currentEngine = searchEnginePref == null ? "Google" : searchEnginePref.getString("search_engine", "Google");
        cleanDbItem.setValue(currentEngine);
        cleanDbItem.setThinkItemClickListener(this.itemClickListener);
        settingItems.add(cleanDbItem);
        String desktopModeTitle = getString(R.string.text_browser_desktop_mode_by_default);
        DesktopModeManager.getInstance();
        SharedPreferences desktopModePref = getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        // Off unless "desktop_mode_by_default" is stored as true.
        boolean isDesktopModeByDefault = desktopModePref == null ? false : desktopModePref.getBoolean("desktop_mode_by_default", false);
        com.welvelix.common.ui.thinklist.ThinkToggleItem desktopModeItem = new com.welvelix.common.ui.thinklist.ThinkToggleItem(this, 3, desktopModeTitle, isDesktopModeByDefault);
        desktopModeItem.setToggleButtonClickListener(this.toggleListener);
        settingItems.add(desktopModeItem);
        String clearCookiesTitle = getString(R.string.clear_cookies);
        // Has no value shown and shares itemClickListener with the search engine row.
        CleanDbItem cleanCookies = new CleanDbItem(this, 4, clearCookiesTitle);
        cleanCookies.setThinkItemClickListener(this.itemClickListener);
        settingItems.add(cleanCookies);
        DeveloperItemAdapter adapter = new DeveloperItemAdapter(settingItems);
        ThinkList thinkList = (ThinkList) findViewById(R.id.tl_main);
        thinkList.setAdapter(adapter);
    }

    public static class ClearCookiesDialog extends ThinkDialog.FragmentBase<WebBrowserSettingsActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            c_2.a_2 builder = new c_2.a_2(getActivity());
            builder.setTitle(R.string.clear_cookies);
            builder.setMessage(R.string.dialog_msg_confirm_clear_cookies);
            builder.setNegativeButton(R.string.cancel, null);
            // Only the clear button gets a listener; the main_red color is stored in the builder's
            // o field, with n set to true.
            builder.setPositiveButton(R.string.clear, new DialogConfirmClickListener(this, 1), true);
            int color = ((WebBrowserSettingsActivity) getActivity()).getColor(R.color.main_red);
            builder.n = true;
            builder.o = color;
            return builder.create();
        }
    }

    public static class SearchEngineDialog extends c_2.c_3<WebBrowserSettingsActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // The stored engine name arrives as the "current_search_engine" argument; if it is
            // missing or matches no entry, no item is checked.
            String curValue = getArguments().getString("current_search_engine");
            // Item ids 0 to 4 follow this array's order, and the same array goes to
            // SearchEngineClickListener, so an id is also an index into it; "Microsoft Bing" has
            // id 2. These names must match the ones buildUrl compares against.
            String[] engines = new String[]{"DuckDuckGo", "Google", "Microsoft Bing", "Yahoo", "Yandex"};
            ArrayList items = new ArrayList<>();
            int itemId = 0;
            for (String str : engines) {
                c_2.e_2 thinkItem = new c_2.e_2(itemId, str);
                thinkItem.checked = str.equals(curValue);
                items.add(thinkItem);
                itemId++;
            }
            c_2.a_2 builder = new c_2.a_2(getActivity());
            builder.setTitle(R.string.search_engine);
            SearchEngineClickListener onClickListener = new SearchEngineClickListener(this, engines);
            builder.u = items;
            builder.v = onClickListener;
            return builder.create();
        }
    }
}
