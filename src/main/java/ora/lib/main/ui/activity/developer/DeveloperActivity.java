/*
 * Builds a developer screen out of four lists: info, common, app and features. Each row carries a
 * numeric id, and the ids fall into ranges: 1–9 for info, 101–109 for common, 202–210 for app and
 * 301–316 for features. Tappable rows all share one item click listener. Toggle rows all share
 * ToggleListener, which stores each new state in the "main" or "app_remote_config" preferences;
 * the two remote config toggles also end the process. Three nested dialog fragments collect a user
 * random number, a fake region country code and an install time choice, and hand their results to
 * separate listener classes.
 */
package ora.lib.main.ui.activity.developer;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import app.main.listeners.ActivityActionClickListener;
import app.admob.AdmobManager;
import ad.appopen.AdManager;
import appconfig.ConfigBuilder;
import app.home.MainClickListener;

import com.applovin.impl.of_2;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.welvelix.common.ui.dialog.ThinkDialog.ThinkDialogBuilder;
import com.welvelix.common.ui.dialog.ThinkDialog.ThinkDialogFragment;
import com.welvelix.common.ui.dialog.ThinkDialog.ThinkDialogItem;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import mvp.AppView;

import app.debug.listeners.InstallTimeResetListener;
import app.debug.listeners.UserRandomNumberListener;

import app.dialog2.NoOpClickListener;

import util.FileSizeFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import listitem.CleanDbItem;
import listitem.DeveloperItemAdapter;
import listitem.InfoItem;

import app.core.ThLogger;

import ora.lib.application.ApplicationDelegateManager;
import ora.lib.common.ui.activity.AppBaseActivity;

import cleaner.CleanRecorder;

import app.remoteconfig2.RemoteConfigController;
import remoteconfig.RemoteConfigHelper;
import app.remoteconfig2.RemoteConfigReader;
import app.remoteconfig2.RemoteConfigTestFlags;

import app.util.AppUtils;

/**
 * Each of the four ThinkList views gets its own DeveloperItemAdapter, built once in onCreate.
 * initCommonList is the only list builder that is called again later, to redraw that list.
 */
public class DeveloperActivity extends AppBaseActivity<AppView> {

    /**
     * One instance is shared by every tappable row in all four lists, so those rows are told apart
     * only by the id passed to their constructor.
     */
    public final of_2 itemClickListener = new of_2(this);
    /**
     * Shared by every toggle row; onToggleChanged chooses its action from the row id alone.
     */
    public final ToggleListener toggleClickListener = new ToggleListener();
    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_developer);
        // Changes to the configure object take effect only once apply() is called at the end of
        // this block.
        TitleBar.TitleBarConfigure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle("Developer");
        configure.setBackClickListener(new ActivityActionClickListener(this, 1));
        configure.apply();
        // Each builder looks up its own ThinkList by view id and sets a fresh adapter, so the
        // calls can run in any order once setContentView has inflated the layout.
        initInfoList();
        initCommonList();
        initAppList();
        // Feature rows are plain labels with ids 301–316 and no value text; a tap is routed
        // through itemClickListener by id.
        ArrayList arrayList = new ArrayList();
        CleanDbItem cleanDbItem = new CleanDbItem(this, 311, "Antivirus");
        cleanDbItem.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem);
        CleanDbItem cleanDbItem2 = new CleanDbItem(this, 312, "WhatsApp");
        cleanDbItem2.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem2);
        CleanDbItem cleanDbItem3 = new CleanDbItem(this, 301, "App Lock");
        cleanDbItem3.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem3);
        CleanDbItem cleanDbItem4 = new CleanDbItem(this, 303, "Similar Photos");
        cleanDbItem4.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem4);
        CleanDbItem cleanDbItem5 = new CleanDbItem(this, 306, "Junk Clean");
        cleanDbItem5.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem5);
        CleanDbItem cleanDbItem6 = new CleanDbItem(this, 313, "Battery");
        cleanDbItem6.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem6);
        CleanDbItem cleanDbItem7 = new CleanDbItem(this, 314, "Notification Reminder");
        cleanDbItem7.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem7);
        CleanDbItem cleanDbItem8 = new CleanDbItem(this, 315, "Secure Browser");
        cleanDbItem8.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem8);
        CleanDbItem cleanDbItem9 = new CleanDbItem(this, 316, "Notification Clean Guide");
        cleanDbItem9.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem9);
        ((ThinkList) findViewById(R.id.tlv_features)).setAdapter(new DeveloperItemAdapter(arrayList));
    }

    /**
     * Rows are read-only snapshots of stored values taken when this method runs; nothing refreshes
     * them afterwards unless the method is called again.
     */
    public final void initInfoList() {
        ArrayList arrayList = new ArrayList();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        ConfigBuilder appConfig = ApplicationDelegateManager.instance.helper;
        // The build time is a fixed millisecond constant. SimpleDateFormat formats it in the
        // device's default time zone, and Locale.US keeps the digits Western.
        String formatted = simpleDateFormat.format(new Date(1787648695083L));
        arrayList.add(new InfoItem(this, "Build Time", formatted));
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        // If "install_time" was never stored, 0 is used, which formats as the Unix epoch shown in
        // the local time zone.
        long j = 0;
        if (sharedPreferences != null) {
            j = sharedPreferences.getLong("install_time", 0);
        }
        String formatted2 = simpleDateFormat2.format(new Date(j));
        CleanDbItem cleanDbItem = new CleanDbItem(this, 1, "Install Time");
        cleanDbItem.setValue(formatted2);
        cleanDbItem.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem);
        CleanDbItem cleanDbItem2 = new CleanDbItem(this, 2, "User Random Number");
        // Row 2 shows the number held by CleanRecorder; it is the value the user random number
        // dialog presents for editing.
        cleanDbItem2.setValue(String.valueOf(CleanRecorder.getUserRandomNumber(this)));
        cleanDbItem2.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem2);
        CleanDbItem cleanDbItem3 = new CleanDbItem(this, 3, "Misc Infos");
        cleanDbItem3.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem3);
        RemoteConfigHelper.getController();
        // Row 7's starting state comes from RemoteConfigTestFlags, while ToggleListener writes
        // "test_enabled" in "app_remote_config" when the row changes.
        boolean isTestEnabled = RemoteConfigTestFlags.isTestEnabled(this);
        ThinkToggleItem thinkToggleItem = new ThinkToggleItem(this, 7, "Remote Config Test", isTestEnabled);
        thinkToggleItem.setToggleButtonClickListener(this.toggleClickListener);
        arrayList.add(thinkToggleItem);
        CleanDbItem cleanDbItem4 = new CleanDbItem(this, 8, "Remote Config Version ID");
        RemoteConfigController remoteConfigController = RemoteConfigHelper.getController();
        String versionId;
        // If the controller is not ready, versionId stays null. String.valueOf with a null String
        // then yields the text "null", so the row reads "null" and does not crash.
        if (!remoteConfigController.ready) {
            RemoteConfigController.logger.d("getVersionId. RemoteConfigController is not ready, return default");
            versionId = null;
        } else {
            versionId = String.valueOf(RemoteConfigReader.getValue("com_VersionId"));
        }
        cleanDbItem4.setValue(String.valueOf(versionId));
        cleanDbItem4.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem4);
        RemoteConfigHelper.getController();
        SharedPreferences remoteConfigPreferences = getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
        // Row 9 starts from the same "force_refresh_enabled" key that ToggleListener writes for
        // that id; it defaults to false when the key is missing.
        boolean isForceRefreshEnabled = remoteConfigPreferences != null ? remoteConfigPreferences.getBoolean("force_refresh_enabled", false) : false;
        ThinkToggleItem thinkToggleItem2 = new ThinkToggleItem(this, 9, "Remote Config Force Refresh", isForceRefreshEnabled);
        thinkToggleItem2.setToggleButtonClickListener(this.toggleClickListener);
        arrayList.add(thinkToggleItem2);
        ((ThinkList) findViewById(R.id.tlv_infos)).setAdapter(new DeveloperItemAdapter(arrayList));
    }

    /**
     * Runs from onCreate, and again from ToggleListener after the fake region is cleared, so that
     * the toggle state and region comment are rebuilt from storage.
     */
    public final void initCommonList() {
        ArrayList arrayList = new ArrayList();
        ThinkToggleItem thinkToggleItem = new ThinkToggleItem(this,101, "Enable Debug Log", CleanRecorder.isDebugLogEnabled(this));
        thinkToggleItem.setToggleButtonClickListener(this.toggleClickListener);
        arrayList.add(thinkToggleItem);
        SharedPreferences mainPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        // The fake region toggle shows as on whenever a non-empty "fake_region" string is stored.
        // Its comment line shows whatever region AppUtils.getRegion reports now.
        ThinkToggleItem thinkToggleItem2 = new ThinkToggleItem(this, 102, "Use Fake Region", !TextUtils.isEmpty(mainPreferences != null ? mainPreferences.getString("fake_region", null) : null));
        thinkToggleItem2.setComment(AppUtils.getRegion(this));
        thinkToggleItem2.setToggleButtonClickListener(this.toggleClickListener);
        arrayList.add(thinkToggleItem2);
        CleanDbItem cleanDbItem = new CleanDbItem(this, 310, "License");
        cleanDbItem.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem);
        CleanDbItem cleanDbItem2 = new CleanDbItem(this, 103, "Clear Glide Cache");
        cleanDbItem2.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem2);

        // Row 104 reads "use_staging_server", the same key ToggleListener writes for that id; it
        // defaults to false.
        SharedPreferences mainPreferences2 = getSharedPreferences("main", Context.MODE_PRIVATE);
        ThinkToggleItem thinkToggleItem3 = new ThinkToggleItem(this, 104, "Use Staging Server",
                mainPreferences2 != null ? mainPreferences2.getBoolean("use_staging_server", false) : false);
        thinkToggleItem3.setToggleButtonClickListener(this.toggleClickListener);
        arrayList.add(thinkToggleItem3);
        CleanDbItem cleanDbItem3 = new CleanDbItem(this, 105, "Make a Crash");
        cleanDbItem3.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem3);
        CleanDbItem cleanDbItem4 = new CleanDbItem(this, 105, "Kill Self");
        cleanDbItem4.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem4);
        // The rows below are labels only; what a tap does depends on itemClickListener and the row
        // id.
        CleanDbItem cleanDbItem5 = new CleanDbItem(this, 107, "Permissions");
        cleanDbItem5.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem5);
        CleanDbItem cleanDbItem6 = new CleanDbItem(this, 108, "Push Notifications");
        cleanDbItem6.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem6);
        CleanDbItem cleanDbItem7 = new CleanDbItem(this, 109, "Ads");
        cleanDbItem7.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem7);
        ((ThinkList) findViewById(R.id.tlv_common)).setAdapter(new DeveloperItemAdapter(arrayList));
    }

    /**
     * Every toggle here reads a "main" preference key that ToggleListener writes back under the
     * same row id (202 and 208).
     */
    public final void initAppList() {
        ArrayList arrayList = new ArrayList();
        SharedPreferences mainPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        ThinkToggleItem thinkToggleItem = new ThinkToggleItem(this, 202, "Always Do Optimize", mainPreferences == null ? false : mainPreferences.getBoolean("always_optimize_enabled", false));
        thinkToggleItem.setToggleButtonClickListener(this.toggleClickListener);
        arrayList.add(thinkToggleItem);
        CleanDbItem cleanDbItem = new CleanDbItem(this, 206, "Clear Cleaned Size Sum");
        SharedPreferences mainPreferences2 = getSharedPreferences("main", Context.MODE_PRIVATE);
        // The total saved space is stored as a long, defaulting to 0, and is passed to
        // FileSizeFormatter with a first argument of 1 before it is shown as the row value.
        cleanDbItem.setValue(FileSizeFormatter.format(1, mainPreferences2 != null ? mainPreferences2.getLong("saved_space_sum", 0L) : 0L));
        cleanDbItem.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem);
        SharedPreferences mainPreferences3 = getSharedPreferences("main", Context.MODE_PRIVATE);
        ThinkToggleItem thinkToggleItem2 = new ThinkToggleItem(this, 208, "Always Add Shortcut", mainPreferences3 != null ? mainPreferences3.getBoolean("always_add_shortcut_enabled", false) : false);
        thinkToggleItem2.setToggleButtonClickListener(this.toggleClickListener);
        arrayList.add(thinkToggleItem2);

        // Rows 209 and 210 carry no value; their behaviour lives entirely in itemClickListener.
        CleanDbItem cleanDbItem2 = new CleanDbItem(this, 209, "Dynamic Home Features");
        cleanDbItem2.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem2);
        CleanDbItem cleanDbItem3 = new CleanDbItem(this, 210, "Show USB Ad");
        cleanDbItem3.setThinkItemClickListener(this.itemClickListener);
        arrayList.add(cleanDbItem3);
        ((ThinkList) findViewById(R.id.tlv_app)).setAdapter(new DeveloperItemAdapter(arrayList));
    }

    /**
     * Handles toggles in two steps: onToggleClicked runs on the tap and returns a boolean to the
     * toggle item, then onToggleChanged stores the new state.
     */
    private class ToggleListener implements ThinkToggleItem.ToggleButtonClickListener {
        private ToggleListener() {
        }

        @Override
        public final boolean onToggleClicked(int itemId, boolean isOn) {
            // A tap on row 102 while isOn is false opens the fake region dialog and returns false,
            // so the country code can be entered there. Every other tap, including switching 102
            // off, returns true.
            if (itemId == 102 && !isOn) {
                new FakeRegionDialogFragment().show(DeveloperActivity.this.getSupportFragmentManager(), "UseFakeRegionDialogFragment");
                return false;
            }
            return true;
        }

        @Override
        public final void onToggleChanged(int itemId, boolean isOn) {
            // This editor is shared by the branches for 9, 104, 202, 208 and 7; the others create
            // local editors.
            SharedPreferences.Editor editor = null;

            SharedPreferences sharedPreferences;
            // The nested checks act as a switch on itemId covering 7, 9, 104, 202, 208, 101 and
            // 102. Any other id, or 102 switched on, returns without doing anything.
            if (itemId != 7) {
                if (itemId != 9) {
                    if (itemId != 104) {
                        if (itemId != 202) {
                            if (itemId != 208) {
                                if (itemId != 101) {
                                    // Switching the fake region off stores a null "fake_region",
                                    // which removes the key from preferences. The common list is
                                    // then rebuilt, so the toggle reads the cleared value and the
                                    // comment shows the region again.
                                    if (itemId == 102 && !isOn) {
                                        SharedPreferences sharedPreferences2 = DeveloperActivity.this.getSharedPreferences("main", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit = sharedPreferences2 == null ? null : sharedPreferences2.edit();
                                        if (edit != null) {
                                            edit.putString("fake_region", null);
                                            edit.apply();
                                        }
                                        DeveloperActivity.this.initCommonList();
                                        return;
                                    }
                                    return;
                                }
                                // Saves "debug_enabled" and, in the same call, switches the shared
                                // logger level between the on and off values.
                                SharedPreferences sharedPreferences3 = DeveloperActivity.this.getSharedPreferences("main", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit2 = sharedPreferences3 == null ? null : sharedPreferences3.edit();
                                if (edit2 != null) {
                                    edit2.putBoolean("debug_enabled", isOn);
                                    edit2.apply();
                                }
                                if (isOn) {
                                    ThLogger.setLevel(1);
                                } else {
                                    ThLogger.setLevel(6);
                                }

                                // When the ad manager's inner manager is present, this branch only
                                // logs a warning; it changes no ad setting.
                                AdManager admobManager = AdManager.getInstance();
                                if (admobManager.admobManager != null) {
                                    AdmobManager.LOG.warn("Admob does not support enable log programmatically", null);
                                    return;
                                }
                                return;
                            }
                            // Row 208 stores "always_add_shortcut_enabled", the key initAppList
                            // reads for its starting state. If no preferences object is returned,
                            // the change is dropped silently.
                            SharedPreferences sharedPreferences4 = DeveloperActivity.this.getSharedPreferences("main", Context.MODE_PRIVATE);
                            if (sharedPreferences4 != null) {
                                editor = sharedPreferences4.edit();
                            }
                            if (editor != null) {
                                editor.putBoolean("always_add_shortcut_enabled", isOn);
                                editor.apply();
                                return;
                            }
                            return;
                        }
                        // Row 202 stores "always_optimize_enabled", the key initAppList reads for
                        // the "Always Do Optimize" toggle.
                        SharedPreferences sharedPreferences5 = DeveloperActivity.this.getSharedPreferences("main", Context.MODE_PRIVATE);
                        if (sharedPreferences5 != null) {
                            editor = sharedPreferences5.edit();
                        }
                        if (editor != null) {
                            editor.putBoolean("always_optimize_enabled", isOn);
                            editor.apply();
                            return;
                        }
                        return;
                    }
                    // Row 104 stores "use_staging_server", the key initCommonList reads for the
                    // staging server toggle.
                    sharedPreferences = DeveloperActivity.this.getSharedPreferences("main", Context.MODE_PRIVATE);
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putBoolean("use_staging_server", isOn);
                        editor.apply();
                        return;
                    }
                    return;
                }
                // Row 9 stores "force_refresh_enabled" in the remote config preferences file, the
                // key initInfoList reads for this row.
                SharedPreferences sharedPreferences6 = DeveloperActivity.this.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit3 = sharedPreferences6 == null ? null : sharedPreferences6.edit();
                if (edit3 != null) {
                    edit3.putBoolean("force_refresh_enabled", isOn);
                    edit3.apply();
                }
                SharedPreferences sharedPreferences7 = DeveloperActivity.this.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
                if (sharedPreferences7 != null) {
                    editor = sharedPreferences7.edit();
                }
                if (editor != null) {
                    editor.commit();
                }
                // Toggle 9 always ends the process, right after the new flag is queued with
                // apply(). The empty commit() on the same file just before is synchronous and runs on
                // this thread before the kill.
                Process.killProcess(Process.myPid());
                return;
            }
            // Row 7 stores "test_enabled" in "app_remote_config" and then follows the same order
            // as row 9: apply, an empty synchronous commit on the same file, then killProcess.
            // Code that read the flag earlier sees the new value only in a new process.
            sharedPreferences = DeveloperActivity.this.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit4 = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit4 != null) {
                edit4.putBoolean("test_enabled", isOn);
                edit4.apply();
            }
            SharedPreferences sharedPreferences5 = DeveloperActivity.this.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
            if (sharedPreferences5 != null) {
                editor = sharedPreferences5.edit();
            }
            if (editor != null) {
                editor.commit();
            }
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * Edits the user random number with a picker limited to 0–99. The caller must put the current
     * value under "currentNumber" in the arguments; with no activity or no arguments, the fallback
     * dialog is returned instead.
     */
    public static class UserRandomNumberDialogFragment extends ThinkDialogFragment<DeveloperActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            if (getActivity() == null || getArguments() == null) {
                return createFallbackDialog();
            }
            FrameLayout frameLayout = new FrameLayout(getActivity());
            NumberPicker numberPicker = new NumberPicker(getActivity());
            numberPicker.setMaxValue(99);
            numberPicker.setMinValue(0);
            // Wrapping is turned off before setValue because NumberPicker clamps out-of-range
            // values when the wheel does not wrap; for example, a stored 150 opens as 99.
            numberPicker.setWrapSelectorWheel(false);
            numberPicker.setValue(getArguments().getInt("currentNumber"));
            // The picker is centred in the frame.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            numberPicker.setLayoutParams(layoutParams);
            frameLayout.addView(numberPicker);
            ThinkDialogBuilder builder = new ThinkDialogBuilder(getActivity());
            builder.title = "User Random Number";
            builder.customView = frameLayout;
            builder.setNegativeButton(R.string.cancel, null);
            // On Save, the fragment and picker are passed to UserRandomNumberListener, which reads
            // the chosen value from the picker itself; Cancel has no listener.
            builder.setPositiveButton(R.string.save, new UserRandomNumberListener(this, numberPicker), true);
            return builder.create();
        }
    }

    /**
     * Collects a country code for the fake region. It is opened from ToggleListener when row 102
     * is tapped while off.
     */
    public static class FakeRegionDialogFragment extends ThinkDialogFragment<DeveloperActivity> {
        /**
         * Public, and assigned only in onCreateDialog, so it stays null until the dialog has been
         * built.
         */
        public MaterialEditText countryCodeEditText;

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            Context context = getContext();
            if (context == null) {
                return createFallbackDialog();
            }
            this.countryCodeEditText = new MaterialEditText(context);
            this.countryCodeEditText.setMetTextColor(ContextCompat.getColor(context, R.color.th_dialog_content_text));
            // The label is configured with mode 2 and no custom label text, so the hint "Country
            // Code" is the only prompt the user sees.
            this.countryCodeEditText.setFloatingLabel(2);
            this.countryCodeEditText.setHint("Country Code");
            this.countryCodeEditText.setHintTextColor(ContextCompat.getColor(context, R.color.text_dim));
            this.countryCodeEditText.setUnderlineColor(ContextCompat.getColor(context, R.color.bg_button));
            this.countryCodeEditText.setFloatingLabelText(null);
            this.countryCodeEditText.setSingleLine(true);
            // Full width, with the dialog's standard content padding as
            // margins on all four sides.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal), getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical), getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal), getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical));
            this.countryCodeEditText.setLayoutParams(layoutParams);
            ThinkDialogBuilder builder = new ThinkDialogBuilder(context);
            builder.title = "Fake Region";
            builder.customView = this.countryCodeEditText;
            // The builder's no-op positive listener is only a placeholder; onResume swaps in the
            // real handler.
            builder.setPositiveButton(R.string.ok, new NoOpClickListener(), true);
            return builder.create();
        }

        @Override
        public final void onResume() {
            // The dialog's buttons can be reached only once it is shown, so the handler is
            // attached here. -1 is DialogInterface.BUTTON_POSITIVE. Setting the button's own click
            // listener bypasses the dialog's automatic dismiss, so closing the dialog is left to
            // MainClickListener.
            super.onResume();
            ((AlertDialog) getDialog()).getButton(-1).setOnClickListener(new MainClickListener(this, 2));
        }
    }

    /**
     * A list dialog with two choices and no buttons. The tapped item's id (0 for "Reset to Show
     * Ads", 1 for "Set to Current") goes to InstallTimeResetListener, which changes the stored
     * install time.
     */
    public static class ChangeInstallTimeDialogFragment extends ThinkDialogFragment<DeveloperActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new ThinkDialogItem(0, "Reset to Show Ads"));
            arrayList.add(new ThinkDialogItem(1, "Set to Current"));
            // Unlike the other two fragments, this one does not check for a null activity before
            // building the dialog.
            ThinkDialogBuilder builder = new ThinkDialogBuilder(getActivity());
            builder.title = "Change Install Time";
            InstallTimeResetListener installTimeResetListener = new InstallTimeResetListener(this);
            builder.items = arrayList;
            builder.onItemClickListener = installTimeResetListener;
            return builder.create();
        }
    }
}
