/*
 * Builds a settings screen with a single toggle row for the daily report. The toggle's on/off
 * state is read from ReportSettings when the screen is created and written back on each change. A
 * nested dialog fragment shows the fixed report hour as a zero-padded time with an OK button.
 */
package ora.lib.appdiary.ui.activity;

import android.app.Dialog;
import android.os.Bundle;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.Locale;

import antivirus.security.clean.master.battery.ora.R;
import diary.AntivirusScanner;
import listeners3.ActivityClickListener;
import listitem.DeveloperItemAdapter;
import ora.lib.common.ui.activity.AppBaseActivity;
import preferences.ReportSettings;

/** Settings of the app diary: whether the daily usage report is sent. */
public class AppDiarySettingsActivity extends AppBaseActivity {
    public static final int DEFAULT_INT = 0;
    /** Id of the daily report toggle. */
    public static final int ITEM_ID = 1;

    /**
     * The first callback returns true for any item, so every toggle change is allowed. The second
     * callback stores the new state only when the id is ITEM_ID; other ids are ignored.
     */
    public final ThinkToggleItem.ToggleButtonClickListener toggleListener = new ThinkToggleItem.ToggleButtonClickListener() {
        @Override
        public boolean a(int itemId, boolean isOn) {
            return true;
        }

        @Override
        public void b(int itemId, boolean isOn) {
            if (itemId == ITEM_ID) {
                ReportSettings.setDailyReportEnabled(AppDiarySettingsActivity.this, isOn);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_diary_settings);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.d(R.string.settings);
        configure.f(new ActivityClickListener(this, 1));
        configure.a();

        // The raw list holds the one toggle row. The adapter shows rows in list order.
        ArrayList items = new ArrayList<>();
        // The initial checked state comes from the stored setting, so reopening the screen shows
        // the last saved choice.
        ThinkToggleItem reportItem = new ThinkToggleItem(this, ITEM_ID, getString(R.string.text_app_diary_daily_report),
                ReportSettings.isDailyReportEnabled(this));
        reportItem.setToggleButtonClickListener(toggleListener);
        items.add(reportItem);
        ThinkList thinkList = findViewById(R.id.tl_main);
        thinkList.setAdapter(new DeveloperItemAdapter(items));
    }

    /** Tells when the daily report arrives. */
    public static class ChooseDailyReportTimeDialogFragment extends com.welvelix.common.ui.dialog.c_2.c_3<AppDiarySettingsActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(getContext());
            builder.setTitle(R.string.text_app_diary_daily_report);
            // Formats the hour as two digits followed by ":00". For example, an hour of 7 gives
            // "07:00" and 21 gives "21:00". Locale.getDefault() decides the digit characters.
            builder.j = String.format(Locale.getDefault(), "%02d:00", AntivirusScanner.REPORT_HOUR);
            builder.setPositiveButton(R.string.ok, null, true);
            return builder.create();
        }
    }
}
