/*
 * One owner object serves several unrelated listener roles, and each method casts it to the type
 * it needs. onConfigureTab reads it as an AppDiaryPagerAdapter to label tabs. onResult reads it as
 * an AntivirusDeveloperActivity to start a cleaning task. onClick reads it as a
 * WhatsAppCleanerMainActivity to open the file recycle bin. get reads it as a WaterfallLoader to
 * build a success log line. An owner of the wrong type throws ClassCastException in that method.
 */
package ad.waterfall;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import antivirus.security.clean.master.battery.ora.R;
import com.welvelix.common.ui.view.TitleBar;

import app.garvevel.task.TaskRunner;
import listitem.DeveloperItem;
import ora.lib.antivirus.ui.activity.AntivirusDeveloperActivity;
import ora.lib.appdiary.ui.activity.AppDiaryActivity;
import ora.lib.whatsappcleaner.ui.activity.FileRecycleBinActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerMainActivity;

import callback.Callback;

public final class WaterfallSuccessCallback implements Callback, DeveloperItem.ResultListener, TitleBar.ButtonClickListener, TabLayoutMediator.TabConfigurationStrategy {
    public final Object owner;
    public WaterfallSuccessCallback(Object owner){
        this.owner = owner;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tabView, int position) {
        AppDiaryActivity.AppDiaryPagerAdapter adapter = (AppDiaryActivity.AppDiaryPagerAdapter) this.owner;

        // Position 0 is labelled "today", and every other position is labelled "this year".
        String title = position == 0 ? adapter.appContext.getString(R.string.today) : adapter.appContext.getString(antivirus.security.clean.master.battery.ora.R.string.this_year);
        tabView.setText(title);
    }

    @Override
    public void onResult(int index, int position) {
        // Only position 1 acts; index is ignored. The TaskRunner is started with argument 2 on a
        // new thread, so this call returns at once while the toast shows.
        if (position == 1) {
            (new Thread(new TaskRunner(((AntivirusDeveloperActivity) this.owner), 2))).start();
            Toast.makeText(((AntivirusDeveloperActivity) this.owner), "Cleaning...", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View view) {
        WhatsAppCleanerMainActivity activity = (WhatsAppCleanerMainActivity) this.owner;
        // Uses the owner activity both as the Context and as the launcher for the intent.
        activity.startActivity(new Intent(activity, FileRecycleBinActivity.class));
    }

    @Override
    public Object get() {
        return "("+((WaterfallLoader) this.owner).adsFormat+") onWaterfallRequestSuccess";
    }
}
