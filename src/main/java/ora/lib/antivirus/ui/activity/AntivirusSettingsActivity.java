/*
 * Builds the antivirus settings screen as a list of rows: a real-time protection toggle read from
 * the "antivirus" preferences, an ignore-list entry and, when remote config allows, a
 * pattern-update entry plus a developer-only reset entry. All clickable rows share the two
 * listener fields, and the finished list goes to an adapter on the screen's list view.
 */
package ora.lib.antivirus.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import app.util2.ClickDispatcher;

import cleaner.CleanRecorder;

import java.util.ArrayList;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

import app.remoteconfig2.RemoteConfigController;

import app.oblebex.task.EditUrlListener;
import app.oblebex.task.HistorySuggestionHandler;

import listitem.CleanDbItem;
import listitem.DeveloperItemAdapter;

public class AntivirusSettingsActivity extends AppBaseActivity<AppView> {

    public static final int DEFAULT_VALUE = 0;
    /**
     * One listener instance serves every clickable row; the rows differ only by the number given
     * to their constructors (2, 3 or 4).
     */
    public final HistorySuggestionHandler itemClickListener = new HistorySuggestionHandler(this);
    public final EditUrlListener toggleClickListener = new EditUrlListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_settings);

        configureTitleBar();

        ArrayList arrayList = new ArrayList<>();

        // The toggle starts from the stored "is_realtime_monitor_enabled" flag; with no stored
        // value or no preferences object it shows as on.
        SharedPreferences sharedPreferences = getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        ThinkToggleItem virusScanProtectionItem = new ThinkToggleItem(this, 1,
            getString(R.string.text_realtime_protection),
            sharedPreferences == null ? true : sharedPreferences.getBoolean("is_realtime_monitor_enabled", true));
        virusScanProtectionItem.setComment(getString(R.string.comment_suggest_scan_virus_when_app_installed));
        virusScanProtectionItem.setToggleButtonClickListener(toggleClickListener);
        arrayList.add(virusScanProtectionItem);

        CleanDbItem ignoreListItem = new CleanDbItem(this, 2, getString(R.string.title_ignore_list));
        ignoreListItem.setThinkItemClickListener(itemClickListener);
        arrayList.add(ignoreListItem);

        // The remote flag defaults to true, so the pattern-update row appears unless remote config
        // turns it off.
        if (RemoteConfigController.getInstance().getBoolean("app", "IsVirusPatternUpdateEnabled", true)) {
            CleanDbItem virusPatternUpdateItem = new CleanDbItem(this, 3, getString(R.string.text_check_virus_pattern));
            virusPatternUpdateItem.setThinkItemClickListener(itemClickListener);
            arrayList.add(virusPatternUpdateItem);

            // The reset row needs both the remote flag above and developer mode, so the list holds
            // two or three rows in normal use and four only in developer mode.
            if (CleanRecorder.isDeveloperModeEnabled(this)) {
                CleanDbItem resetPatternVersionItem = new CleanDbItem(this, 4, "Reset Pattern Version");
                resetPatternVersionItem.setThinkItemClickListener(itemClickListener);
                arrayList.add(resetPatternVersionItem);
            }
        }

        DeveloperItemAdapter adapter = new DeveloperItemAdapter(arrayList);
        ThinkList thinkList = findViewById(R.id.tl_main);
        thinkList.setAdapter(adapter);
    }

    private void configureTitleBar() {
        TitleBar titleBar = findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_antivirus_settings);
        configure.setOnBackClickListener(new ClickDispatcher(this, 1));
        configure.apply();
    }
}
