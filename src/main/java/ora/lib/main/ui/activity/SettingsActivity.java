/*
 * Builds the settings screen from two lists of CleanDbItem rows: an advanced list of three
 * entries, and a general list whose rows show current values read from the "main" preferences and
 * CleanRecorder. Every row shares one SettingsItemClickListener. populateGeneralList must run
 * before onStart, because onStart looks up the language row (id 102) in generalAdapter and
 * refreshes its value each time the screen returns. Two nested dialog fragments offer the
 * temperature unit and dark mode choices and hand clicks to their own listeners.
 */
package ora.lib.main.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import cleaner.CleanRecorder;

import app.rate.dialog.ActionClickListener;

import com.ironsource.SettingsItemClickListener;
import com.welvelix.common.ui.dialog.ThinkDialog;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import app.ui.callback.PromptOrDarkModeClickListener;
import app.ui.callback.PromptOrTemperatureClickListener;

import java.util.ArrayList;
import java.util.Arrays;

import app.util.LanguageHelper;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.main.ui.presenter.SettingsPresenter;

import mvp.RequiresPresenter;

import settingsview.SettingsView;

import listitem.CleanDbItem;
import listitem.DeveloperItem;
import listitem.DeveloperItemAdapter;

@RequiresPresenter(SettingsPresenter.class)
public class SettingsActivity extends AppBaseActivity<Object> implements SettingsView {

    /**
     * Set by populateGeneralList and read by onStart, so it is null until onCreate has run.
     */
    public DeveloperItemAdapter generalAdapter;

    public static final int DEFAULT_VALUE = 0;
    /**
     * One listener instance, created with the activity itself, is attached to every row in both
     * lists.
     */
    public final SettingsItemClickListener itemClickListener = new SettingsItemClickListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        TitleBar.TitleBarConfigure configure = ((TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar)).getConfigure();
        configure.setTitle(antivirus.security.clean.master.battery.ora.R.string.settings);
        configure.setNavigationClickListener(new ActionClickListener(this, 3));
        configure.apply();

        // The advanced list is built once here and never refreshed, since its rows carry titles
        // but no values.
        ArrayList<DeveloperItem> developerItems = new ArrayList<>();
        DeveloperItem item = new CleanDbItem(this, 4, getString(R.string.title_notification_setting));
        item.setThinkItemClickListener(this.itemClickListener);
        developerItems.add(item);
        DeveloperItem item2 = new CleanDbItem(this, 5, getString(R.string.title_antivirus_settings));
        item2.setThinkItemClickListener(this.itemClickListener);
        developerItems.add(item2);
        DeveloperItem item3 = new CleanDbItem(this, 6, getString(R.string.title_browser_settings));
        item3.setThinkItemClickListener(this.itemClickListener);
        developerItems.add(item3);
        DeveloperItemAdapter adapter = new DeveloperItemAdapter(developerItems);
        ((ThinkList) findViewById(R.id.tl_advanced)).setAdapter(adapter);
        this.populateGeneralList();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The walk stops at the first row with id 102. populateGeneralList adds exactly one such
        // row, so the cast below gets a value as long as generalAdapter came from that method.
        ArrayList items = this.generalAdapter.items;
        int size = items.size();
        DeveloperItem languageItem = null;
        int i = 0;
        // Refresh the language item (id 102), the language may have changed meanwhile.
        while (i < size) {
            DeveloperItem next = (DeveloperItem) items.get(i);
            i++;
            if (next.getId() == 102) {
                languageItem = next;
                break;
            }
        }
        ((CleanDbItem) languageItem).setValue(this.getCurrentLanguageName());
    }

    /**
     * Maps the stored "language" preference to a display name by matching it against
     * ChooseLanguageActivity.LANGUAGE_CODES. The scan starts at index 1, so entry 0 is never
     * matched. Missing prefs, a missing key or an unmatched code all fall through to
     * getLanguageName with null. For example, a stored code equal to LANGUAGE_CODES[3] returns the
     * name for that code.
     */
    public final String getCurrentLanguageName() {
        SharedPreferences prefs = this.getSharedPreferences("main", Context.MODE_PRIVATE);
        String userLanguage = prefs == null ? null : prefs.getString("language", null);
        for (int i = 1; i < ChooseLanguageActivity.LANGUAGE_CODES.length; i++) {
            String code = ChooseLanguageActivity.LANGUAGE_CODES[i];
            if (code.equals(userLanguage)) {
                return LanguageHelper.getLanguageName(this, code);
            }
        }

        return LanguageHelper.getLanguageName(this, null);
    }

    /**
     * Rebuilds the general list from scratch and replaces generalAdapter, so calling it again
     * redraws every value. Rows are added in this order: dark mode, temperature unit, language,
     * privacy policy, about.
     */
    public final void populateGeneralList() {
        ArrayList<DeveloperItem> items = new ArrayList<>();
        CleanDbItem darkModeItem = new CleanDbItem(this, 105, getString(R.string.dark_mode));
        // Mode 1 shows On and 2 shows Off. Anything else shows Follow system, including 0, which
        // is also the default when prefs are null or the key is unset.
        int curMode = 0;
        SharedPreferences prefs = this.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (prefs != null) {
            curMode = prefs.getInt("dark_mode", 0);
        }
        if (curMode == 1) {
            darkModeItem.setValue(getString(R.string.on));
        } else if (curMode == 2) {
            darkModeItem.setValue(getString(R.string.off));
        } else {
            darkModeItem.setValue(getString(R.string.follow_system));
        }
        darkModeItem.setThinkItemClickListener(this.itemClickListener);
        items.add(darkModeItem);

        CleanDbItem iTemperAdapter = new CleanDbItem(this, 101, getString(R.string.item_text_temperature_unit));
        // Only a unit of exactly 1 shows ℃; every other value, such as 0 or 2, shows ℉.
        int temUnit = CleanRecorder.getTemperatureUnit(this);
        iTemperAdapter.setValue(temUnit == 1 ? "℃" : "℉");
        iTemperAdapter.setThinkItemClickListener(this.itemClickListener);
        items.add(iTemperAdapter);

        CleanDbItem langItem = new CleanDbItem(this, 102, this.getString(R.string.change_language));
        langItem.setValue(getCurrentLanguageName());
        langItem.setThinkItemClickListener(this.itemClickListener);
        items.add(langItem);

        DeveloperItem privacyPolicyItem = new CleanDbItem(this, 103, getString(R.string.privacy_policy));
        privacyPolicyItem.setThinkItemClickListener(this.itemClickListener);
        items.add(privacyPolicyItem);

        DeveloperItem aboutItem = new CleanDbItem(this, 104, getString(R.string.about));
        aboutItem.setThinkItemClickListener(this.itemClickListener);
        items.add(aboutItem);

        this.generalAdapter = new DeveloperItemAdapter(items);
        ((ThinkList) findViewById(R.id.tl_general)).setAdapter(this.generalAdapter);
    }

    /**
     * Lists ℃ as item 0 and ℉ as item 1 with no item checked; clicks go to a
     * PromptOrTemperatureClickListener built with this fragment.
     */
    public static class TemperatureUnitDialogFragment extends ThinkDialog.ActivityDialogFragment<SettingsActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ArrayList<ThinkDialog.ListItem> dataList = new ArrayList<>();
            ThinkDialog.ListItem item2 = new ThinkDialog.ListItem(0, "\u2103");
            dataList.add(item2);
            ThinkDialog.ListItem item3 = new ThinkDialog.ListItem(1, "\u2109");
            dataList.add(item3);

            ThinkDialog.Builder builder = new ThinkDialog.Builder(this.getActivity());
            builder.setTitle(R.string.item_text_temperature_unit);
            builder.itemClickListener = new PromptOrTemperatureClickListener(this, 1);
            builder.items = dataList;
            return builder.create();
        }
    }

    /**
     * Needs arguments holding key_current_mode. A missing key reads as 0 and checks Follow system,
     * and a value outside 0 to 2 leaves no item checked. The same dataList serves as the choice
     * items and is handed to PromptOrDarkModeClickListener, so both see the order follow system,
     * on, off.
     */
    public static class DarkModeDialogFragment extends ThinkDialog.ActivityDialogFragment<SettingsActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = this.getArguments();
            int curMode = args.getInt("key_current_mode");
            ThinkDialog.ListItem followSystemItem = new ThinkDialog.ListItem(0, this.getString(R.string.follow_system));
            ThinkDialog.ListItem onItem = new ThinkDialog.ListItem(1, this.getString(R.string.on));
            ThinkDialog.ListItem offItem = new ThinkDialog.ListItem(2, this.getString(R.string.off));
            if (curMode == 0) {
                followSystemItem.checked = true;
            } else if (curMode == 1) {
                onItem.checked = true;
            } else if (curMode == 2) {
                offItem.checked = true;
            }
            ArrayList<ThinkDialog.ListItem> dataList = new ArrayList<>(Arrays.asList(followSystemItem, onItem, offItem));
            ThinkDialog.Builder builder = new ThinkDialog.Builder(this.getActivity());
            builder.setTitle(R.string.dark_mode);
            builder.choiceItems = dataList;
            builder.choiceClickListener = new PromptOrDarkModeClickListener(1, this, dataList);
            return builder.create();
        }
    }
}
