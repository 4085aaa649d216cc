/*
 * Developer settings screen for the virus scanner. Two toggles persist booleans in the
 * "virus_scan" preferences, and a third item triggers a database clean. populateList builds the
 * whole list from the stored values. Each toggle change writes the new value and then calls
 * populateList again, so the screen reflects what was saved.
 */
package ora.lib.antivirus.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import ad.waterfall.WaterfallSuccessCallback;

import java.util.ArrayList;

import mvp.AppView;

import listitem.CleanDbItem;
import listitem.DeveloperItemAdapter;

import app.ui.listeners.ActivityFinishClickListener;

import ora.lib.common.ui.activity.AppBaseActivity;

public class AntivirusDeveloperActivity extends AppBaseActivity<AppView> {
    /**
     * Handles both toggles and tells them apart by the id given to each ThinkToggleItem in
     * populateList, so those ids must stay 2 and 3 to match here.
     */
    public final ThinkToggleItem.ToggleButtonClickListener toggleListener = new ThinkToggleItem.ToggleButtonClickListener() {
        @Override
        public final boolean shouldToggle(int itemId, boolean isOn) {
            // Returning true lets every toggle flip without any confirmation step.
            return true;
        }

        @Override
        public final void onToggled(int itemId, boolean isOn) {
            SharedPreferences.Editor editor = null;
            AntivirusDeveloperActivity antivirusDeveloperActivity = AntivirusDeveloperActivity.this;
            // Item 2 maps to should_show_procedure_toast.
            if (itemId == 2) {
                SharedPreferences sharedPreferences = antivirusDeveloperActivity.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    editor.putBoolean("should_show_procedure_toast", isOn);
                    // apply() writes to disk asynchronously, but SharedPreferences updates its
                    // in-memory copy at once, so the populateList that follows already reads the
                    // new value.
                    editor.apply();
                }
                antivirusDeveloperActivity.populateList();
                return;
            }
            // Item 3 maps to should_toast_server_corrupted. Any other id changes nothing.
            if (itemId == 3) {
                SharedPreferences sharedPreferences2 = antivirusDeveloperActivity.getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
                if (sharedPreferences2 != null) {
                    editor = sharedPreferences2.edit();
                }
                if (editor != null) {
                    editor.putBoolean("should_toast_server_corrupted", isOn);
                    editor.apply();
                }
                antivirusDeveloperActivity.populateList();
            }
        }
    };
    /**
     * Click handler for the Clean DB item, built with this activity.
     */
    public final WaterfallSuccessCallback itemClickListener = new WaterfallSuccessCallback(this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_simple_developer);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure titleBarConfigureConfigure = titleBar.getConfigure();
        titleBarConfigureConfigure.setTitleText("Antivirus");
        titleBarConfigureConfigure.setBackButtonListener(new ActivityFinishClickListener(this, 0));
        titleBarConfigureConfigure.apply();

        populateList();
    }

    /**
     * Rebuilds the list from scratch on each call, creating new items and a new adapter. Both
     * toggles read as off when nothing is stored.
     */
    public final void populateList() {
        ArrayList arrayList = new ArrayList();

        SharedPreferences sharedPreferences = getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
        ThinkToggleItem toggleItem = new ThinkToggleItem(this, 2, "Show Scan Procedure Toast",
                sharedPreferences != null && sharedPreferences.getBoolean("should_show_procedure_toast", false));
        toggleItem.setToggleButtonClickListener(toggleListener);
        arrayList.add(toggleItem);

        // Clean DB has id 1 and is a click item rather than a toggle, so toggleListener never
        // receives it.
        CleanDbItem dbItem = new CleanDbItem(this, 1, "Clean DB");
        dbItem.setThinkItemClickListener(itemClickListener);
        arrayList.add(dbItem);

        SharedPreferences sharedPreferences2 = getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
        ThinkToggleItem serverToggleItem = new ThinkToggleItem(this, 3, "Toast when server corrupted",
                sharedPreferences2 != null && sharedPreferences2.getBoolean("should_toast_server_corrupted", false));
        serverToggleItem.setToggleButtonClickListener(toggleListener);
        arrayList.add(serverToggleItem);

        DeveloperItemAdapter adapter = new DeveloperItemAdapter(arrayList);
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(adapter);
    }
}
