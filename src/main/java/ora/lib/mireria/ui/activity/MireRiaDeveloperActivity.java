/*
 * Builds a developer screen for junk cleaning with one toggle row and two action rows, shown in a
 * ThinkList. The toggle's state is kept as a boolean in the "junk_clean" preferences: onCreate
 * reads it and the toggle listener writes it. Both action rows share one click listener and differ
 * only in item id and title. The presenter reports back through the view callbacks. showMessage
 * opens a progress dialog under a fixed tag, setSelectedIndex later finds it by that tag to
 * dismiss it and toast a count, and showEmptyState toasts when creating junk is complete.
 */
package ora.lib.mireria.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import antivirus.security.clean.master.battery.ora.R;

import app.util2.FragmentArgumentsHelper;

import app.bridge.ActivityClickListener;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import app.contract2.TrafficActionView;
import app.contract2.TrafficListView;

import java.util.ArrayList;
import java.util.List;

import listitem.CleanDbItem;
import listitem.DeveloperItem;
import listitem.DeveloperItemAdapter;

import mvp.RequiresPresenter;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.mireria.ui.presenter.MireRiaDeveloperPresenter;

import app.util.AppUtils;

@RequiresPresenter(MireRiaDeveloperPresenter.class)
public class MireRiaDeveloperActivity extends AppBaseActivity<TrafficActionView> implements TrafficListView {
    /**
     * The key is written by the toggle listener and read in onCreate, so both must use the same
     * name in the "junk_clean" preferences.
     */
    private static final String KEY_SHOW_JUNK_PATHS_ENABLED = "show_junk_paths_enabled";
    /**
     * Row ids tell the rows apart in listener callbacks; only id 1 is handled by the toggle
     * listener.
     */
    private static final int ITEM_ID_SHOW_JUNK_PATHS_ENABLED = 1;
    private static final int ITEM_ID_CREATE_SAMPLE_JUNK = 2;
    private static final int ITEM_ID_CLEAN_EMPTY_FOLDERS = 3;
    public final ThinkToggleItem.ToggleButtonClickListener toggleListener =
            new ThinkToggleItem.ToggleButtonClickListener() {
        @Override
        public final void onToggled(int itemId, boolean isOn) {

            // Toggles from any other item id are ignored and nothing is stored.
            if(itemId == ITEM_ID_SHOW_JUNK_PATHS_ENABLED) {
                SharedPreferences prefs = getSharedPreferences("junk_clean",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();

                if(editor != null) {
                    editor.putBoolean(KEY_SHOW_JUNK_PATHS_ENABLED, isOn);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so a later read in onCreate already sees the new value.
                    editor.apply();
                }
            }
        }

        @Override
        public final boolean shouldToggle(int itemId, boolean isOn) {
            // Every toggle is accepted; no row can veto a change.
            return true;
        }
    };
    /**
     * One instance serves both action rows, so anything that tells them apart must use the item id
     * passed with the click.
     */
    public final com.applovin.impl.sdk.nativeAd.j_2 itemClickListener = new com.applovin.impl.sdk.nativeAd.j_2(this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_simple_developer);

        TitleBar titleBar = this.findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();

        configure.setTitleText("Junk Clean");
        configure.setOnBackClickListener(new ActivityClickListener(this, 2));
        configure.apply();

        List dataList = new ArrayList<>();
        AppUtils.isUnlocked();

        SharedPreferences prefs = getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
        // Defaults to false when the key was never saved or no preferences object is returned, so
        // a fresh install shows the toggle off.
        boolean showJunkPathsEnabled = prefs != null && prefs.getBoolean(KEY_SHOW_JUNK_PATHS_ENABLED, false);
        ThinkToggleItem toggleItem = new ThinkToggleItem(this, ITEM_ID_SHOW_JUNK_PATHS_ENABLED,
                "Show Junk Paths", showJunkPathsEnabled);
        toggleItem.setToggleButtonClickListener(toggleListener);
        dataList.add(toggleItem);

        // Rows appear in the order they are added: toggle, create junks, clean empty folders.
        dataList.add(this.getCreateSampleJunkDeveloperItem());
        dataList.add(this.getCleanEmptyFoldersDeveloperItem());

        ThinkList thinkList = findViewById(R.id.tl_main);
        thinkList.setAdapter(new DeveloperItemAdapter(dataList));
    }

    private DeveloperItem getCreateSampleJunkDeveloperItem() {
        String title = "Create Junks";
        DeveloperItem item = new CleanDbItem(this, ITEM_ID_CREATE_SAMPLE_JUNK, title);
        item.setThinkItemClickListener(itemClickListener);
        return item;
    }

    private DeveloperItem getCleanEmptyFoldersDeveloperItem() {
        String title = "Clean Empty Folders";
        DeveloperItem developerItem = new CleanDbItem(this, ITEM_ID_CLEAN_EMPTY_FOLDERS, title);
        developerItem.setThinkItemClickListener(itemClickListener);
        return developerItem;
    }

    @Override
    public final void showMessage(String message) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        getApplicationContext();
        parameter.title = "Cleaning...";
        parameter.message = message;

        // The dialog title is fixed and only the message comes from the caller.
        FragmentArgumentsHelper.put("parameter", parameter, fragment);
        fragment.listener = null;
        // The tag must match the one looked up in setSelectedIndex, or the dialog is never
        // dismissed.
        fragment.show(getSupportFragmentManager(), "cleaning_empty_folders_progress_dialog");
    }

    @Override
    public final void setSelectedIndex(int position) {
        androidx.fragment.app.Fragment dialog = getSupportFragmentManager().findFragmentByTag("cleaning_empty_folders_progress_dialog");
        // If no dialog is found, findFragmentByTag returns null and the instanceof check fails, so
        // only the toast runs; dismissAllowingStateLoss still works after the activity state has
        // been saved.
        if (dialog instanceof androidx.fragment.app.DialogFragment) ((androidx.fragment.app.DialogFragment) dialog).dismissAllowingStateLoss();
        // For example, position 4 shows "4 empty folders cleaned!".
        Toast.makeText(this, (position + " empty folders cleaned!"), Toast.LENGTH_LONG).show();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showEmptyState() {
        Toast.makeText(this, "Create junks complete.", Toast.LENGTH_SHORT).show();
    }
}
