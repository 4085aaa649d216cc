/*
 * Developer screen that lists license debug actions. It shows two clickable items, open demo
 * purchase page and consume all in-app purchases, which share DebugCallback. It also shows two
 * toggles whose initial states come from stored preferences and which share MultiCallback. Each
 * item carries its own numeric id while sharing one listener per kind. populateItems builds the
 * list and can be re-run.
 */
package com.welvelix.license.ui.activity;

import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import app.messaging.DebugCallback;
import videocompress.MultiCallback;
import mvp.AppView;
import listitem.CleanDbItem;
import listitem.DeveloperItem;
import listitem.DeveloperItemAdapter;
import ui.listener.BatteryMainClickListener;
import prefs.PrefsHelper;

import java.util.ArrayList;

public class LicenseDebugActivity extends ThemedBaseActivity<AppView> {
    public static final int UNSET = 0;
    /**
     * Each listener is created once per activity and shared by every item of its kind.
     */
    public final DebugCallback onItemClickListener = new DebugCallback(this, 2);
    public final MultiCallback onToggleClickListener = new MultiCallback(this, 3);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_license_debug);
        TitleBar titleBar = (TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle("App License Debug");
        configure.setOnBackClickListener(new BatteryMainClickListener(this, 2));
        // apply pushes the configured title and back handler to the bar.
        configure.apply();
        populateItems();
    }

    public final void populateItems() {
        ArrayList arrayList = new ArrayList();
        DeveloperItem cleanDbItem = new CleanDbItem(this, 3, "Open demo purchase page");
        DebugCallback onItemClickListener = this.onItemClickListener;
        cleanDbItem.setThinkItemClickListener(onItemClickListener);
        arrayList.add(cleanDbItem);
        DeveloperItem cleanDbItem2 = new CleanDbItem(this, 1, "Consume all in app purchases");
        cleanDbItem2.setThinkItemClickListener(onItemClickListener);
        arrayList.add(cleanDbItem2);
        // The toggle's initial state is read through PrefsHelper, with false as the default.
        ThinkToggleItem thinkToggleItem = new ThinkToggleItem(this, 2, "Always Check Downgrade When Enter Main UI", PrefsHelper.INSTANCE.getBoolean(this, "always_check_license_when_enter_main_ui ", false));
        MultiCallback onToggleClickListener = this.onToggleClickListener;
        thinkToggleItem.setToggleButtonClickListener(onToggleClickListener);
        arrayList.add(thinkToggleItem);
        ThinkToggleItem thinkToggleItem2 = new ThinkToggleItem(this, 4, "Test Pro", PrefsHelper.INSTANCE.getBoolean(this, "test_pro_license", false));
        thinkToggleItem2.setToggleButtonClickListener(onToggleClickListener);
        arrayList.add(thinkToggleItem2);
        ThinkList thinkList = (ThinkList) findViewById(R.id.tlv_data);
        // Existing rows are removed before the new adapter is set, so running populateItems again
        // does not duplicate rows.
        thinkList.removeAllViews();
        thinkList.setAdapter(new DeveloperItemAdapter(arrayList));
    }

    /** The debug screen, for the billing steps that toast their result on it. */
    public static final class ActivityHolder {
        public final LicenseDebugActivity activity;

        public ActivityHolder(LicenseDebugActivity activity) {
            this.activity = activity;
        }
    }
}
