/*
 * Developer screen that lets two home-feature replacement intervals be overridden locally instead
 * of taken from remote config. refreshList reads the override flags and values from the "main"
 * SharedPreferences, falls back to RemoteConfigController when a flag is off, and rebuilds a list
 * of two toggle rows: id 209 for the launch interval and id 210 for the time interval. Both rows
 * share toggleListener. A click with isChecked false opens one of the two nested dialog fragments,
 * and onToggled with isChecked false clears the matching enabled flag and calls refreshList so the
 * rows redraw from storage. The dialogs pass their results to listeners built with the fragment.
 */
package ora.lib.main.ui.activity.developer;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.dialog.ThinkDialog.ChoiceItem;
import com.welvelix.common.ui.dialog.ThinkDialog.ThinkDialogBuilder;
import com.welvelix.common.ui.dialog.ThinkDialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.thinklist.ThinkToggleItem.ToggleButtonClickListener;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.common.ui.view.TitleBar.TitleBarConfigure;

import app.core.ThLogger;
import app.debug.listeners.DynamicHomeFinishListener;
import app.debug.listeners.HomeReplaceIntervalEnabler;
import app.debug.listeners.HomeReplaceIntervalPresetListener;
import app.remoteconfig2.RemoteConfigController;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

import listitem.DeveloperItemAdapter;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

@SuppressWarnings("all")
public class DynamicHomeFeaturesDeveloperActivity extends AppBaseActivity<AppView>
{
    public static final int DEFAULT_VALUE = 0;

    /**
     * Shared by both toggle rows and branches on the row id given in refreshList; any other id
     * makes the click return true and the toggle do nothing.
     */
    public final ToggleButtonClickListener toggleListener = new ToggleButtonClickListener()
    {
        @Override
        public final boolean onToggleClick(int itemId, boolean isChecked)
        {
            DynamicHomeFeaturesDeveloperActivity activity = DynamicHomeFeaturesDeveloperActivity.this;
            switch (itemId)
            {
                // Launch-interval row. With isChecked false the picker dialog is shown, seeded
                // with the stored interval or 10 if none is stored, and false is returned; with
                // isChecked true the click returns true without a dialog.
                case 209:
                    if (!isChecked)
                    {
                        SharedPreferences pref= activity.getSharedPreferences("main",
                                Context.MODE_PRIVATE);
                        LaunchIntervalDialogFragment dialog =
                                new LaunchIntervalDialogFragment();
                        Bundle args = new Bundle();
                        // Put before show because the dialog's onCreateDialog reads this key from
                        // getArguments.
                        args.putInt("current_value", pref!=null ? pref
                                .getInt("home_feature_debug_replace_interval", 10) : 10);
                        dialog.setArguments(args);
                        dialog.show(activity.getSupportFragmentManager(), "HomeFeatureReplaceIntervalDialogFragment");
                        return false;
                    }
                    return true;

                // Time-interval row, same pattern; the preset dialog needs no arguments because it
                // shows a fixed list.
                case 210:
                    if (!isChecked)
                    {
                        new TimeIntervalDialogFragment().show(activity.getSupportFragmentManager(),
                                "HomeFeatureReplaceTimeIntervalDialogFragment");
                        return false;
                    }
                    return true;
            }

            return true;
        }

        @Override
        public final void onToggled(int itemId, boolean isChecked)
        {
            DynamicHomeFeaturesDeveloperActivity activity = DynamicHomeFeaturesDeveloperActivity.this;
            SharedPreferences.Editor editor;
            SharedPreferences pref;
            switch (itemId)
            {
                // Turning a row off only writes enabled=false. The stored interval value is not
                // removed, so it is read again whenever the flag is true.
                case 209:
                    if (!isChecked)
                    {
                        pref = activity.getSharedPreferences("main",
                                Context.MODE_PRIVATE);
                        editor = pref != null ? pref.edit() : null;
                        if (editor != null)
                        {
                            editor.putBoolean("home_feature_debug_replace_interval_enabled", false);
                            // apply writes to disk in the background but updates the in-memory
                            // preferences at once, so the refreshList call right after already
                            // sees false.
                            editor.apply();
                        }
                        activity.refreshList();
                    }
                    break;

                case 210:
                    if (!isChecked)
                    {
                        pref = activity.getSharedPreferences("main",
                                Context.MODE_PRIVATE);
                        editor = pref != null ? pref.edit() : null;
                        if (editor != null)
                        {
                            editor.putBoolean("home_feature_debug_replace_time_interval_enabled",
                                    false);
                            editor.apply();
                        }
                        activity.refreshList();
                    }
                    break;
            }
        }
    };

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_simple_developer);

        TitleBarConfigure configure = ((TitleBar)findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar)).getConfigure();
        configure.setTitle("Dynamic Home Features");
        configure.setOnBackClickListener(new DynamicHomeFinishListener(this));
        configure.apply();

        // Must follow setContentView, because refreshList looks up tl_main in that layout.
        refreshList();
    }

    /**
     * Builds both rows from scratch on each call and replaces the list adapter. This is how every
     * stored change reaches the screen.
     */
    public final void refreshList()
    {
        ArrayList dataList = new ArrayList();
        // The checked state is the local override flag, not whether an interval value is stored.
        ThinkToggleItem toggleItem = new ThinkToggleItem(this, 209,
                "Launch Interval to Replace",
                (getSharedPreferences("main", Context.MODE_PRIVATE)!=null ? getSharedPreferences("main", Context.MODE_PRIVATE).getBoolean("home_feature_debug_replace_interval_enabled", false) : false));
        // The comment shows the value in effect. When the flag is on, that is the stored override,
        // defaulting to 10. Otherwise it is the remote "HomeFeaturesReplaceLaunchInterval" value,
        // also defaulting to 10.
        toggleItem.setComment((getSharedPreferences("main", Context.MODE_PRIVATE)!=null ? getSharedPreferences("main", Context.MODE_PRIVATE).getBoolean("home_feature_debug_replace_interval_enabled", false) : false)?String.valueOf(getSharedPreferences("main", Context.MODE_PRIVATE)!=null ? getSharedPreferences("main", Context.MODE_PRIVATE).getInt("home_feature_debug_replace_interval", 10) : 10):String.valueOf(RemoteConfigController.getInstance().getLong(10L, "app", "HomeFeaturesReplaceLaunchInterval")));
        toggleItem.setToggleButtonClickListener(toggleListener);
        dataList.add(toggleItem);

        ThinkToggleItem toggleItem2 = new ThinkToggleItem(this, 210,
                "Time Interval to Replace",
                (getSharedPreferences("main", Context.MODE_PRIVATE)!=null ? getSharedPreferences("main", Context.MODE_PRIVATE).getBoolean("home_feature_debug_replace_time_interval_enabled", false) : false));
        // The time row makes the same choice in milliseconds, between the stored override and the
        // remote "HomeFeaturesReplaceTimeInterval". Both default to one day, 86,400,000 ms.
        long time_interval = (getSharedPreferences("main", Context.MODE_PRIVATE)!=null ? getSharedPreferences("main", Context.MODE_PRIVATE).getBoolean("home_feature_debug_replace_time_interval_enabled", false) : false) ? (getSharedPreferences("main", Context.MODE_PRIVATE)!=null ? getSharedPreferences("main", Context.MODE_PRIVATE).getLong("home_feature_debug_replace_time_interval", DateUtils.DAY_IN_MILLIS) : DateUtils.DAY_IN_MILLIS) : RemoteConfigController.getInstance().getLong(DateUtils.DAY_IN_MILLIS, "app", "HomeFeaturesReplaceTimeInterval");

        ThLogger logger = AppUtils.logger;
        StringBuilder sb;
        // Picks the largest unit the value reaches and shows one decimal, using Locale.US so the
        // separator is always a dot. For example, 5,400,000 ms gives "1.5 h", 300,000 gives "5.0
        // m", 1,500 gives "1.5 s", and 500 falls through to "500 ms". The one-day default shows as
        // "24.0 h".
        if(time_interval >= DateUtils.HOUR_IN_MILLIS) {
            sb = new StringBuilder(String.format(Locale.US, "%.1f h", time_interval / (float) DateUtils.HOUR_IN_MILLIS));
        } else if (time_interval >= DateUtils.MINUTE_IN_MILLIS) {
            sb = new StringBuilder(String.format(Locale.US, "%.1f m", time_interval / (float) DateUtils.MINUTE_IN_MILLIS));
        } else if(time_interval >= DateUtils.SECOND_IN_MILLIS) {
            sb = new StringBuilder(String.format(Locale.US, "%.1f s", time_interval / (float) DateUtils.SECOND_IN_MILLIS));
        } else {
            sb = new StringBuilder();
            sb.append(time_interval);
            sb.append(" ms");
        }
        toggleItem2.setComment(sb.toString());

        toggleItem2.setToggleButtonClickListener(toggleListener);
        dataList.add(toggleItem2);

        ((ThinkList)findViewById(R.id.tl_main)).setAdapter(new DeveloperItemAdapter(dataList));
    }

    /**
     * Number-picker dialog for the launch interval. It requires arguments holding "current_value",
     * as the toggle listener sets them, because getArguments is dereferenced without a null check.
     */
    public static class LaunchIntervalDialogFragment extends ThinkDialogFragment<DynamicHomeFeaturesDeveloperActivity>
    {
        @Override
        public final Dialog onCreateDialog(Bundle bundle)
        {
            Bundle args = getArguments();

            FrameLayout view = new FrameLayout(getContext());
            NumberPicker picker = new NumberPicker(getActivity());
            // Range is 0 to 20 with no wrap-around. setValue comes after both bounds, so a stored
            // value outside the range is clamped by NumberPicker rather than rejected.
            picker.setMaxValue(20);
            picker.setMinValue(0);
            picker.setWrapSelectorWheel(false);
            picker.setValue(args.getInt("current_value"));

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The wrap-content picker is centred horizontally inside the full-width FrameLayout
            // used as the dialog's custom view.
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            picker.setLayoutParams(layoutParams);

            view.addView(picker);

            ThinkDialogBuilder builder = new ThinkDialogBuilder(getContext());
            builder.title = "Launch Interval";
            builder.customView = view;
            builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.cancel, null);
            // Save hands the fragment and the picker to HomeReplaceIntervalEnabler; cancel has no
            // listener.
            builder.setPositiveButton(R.string.save, new HomeReplaceIntervalEnabler(this, picker), true);
            return builder.build();
        }
    }

    /**
     * Single-choice list of four fixed presets with ids 0 to 3 in list order, shortest first. A
     * click goes to HomeReplaceIntervalPresetListener, built with this fragment.
     */
    public static class TimeIntervalDialogFragment extends ThinkDialogFragment
                            <DynamicHomeFeaturesDeveloperActivity>
    {
        @Override
        public final Dialog onCreateDialog(Bundle bundle)
        {
            ArrayList<ChoiceItem> items = new ArrayList();
            items.add(new ChoiceItem(0, "1 min"));
            items.add(new ChoiceItem(1, "5 min"));
            items.add(new ChoiceItem(2, "1 hr"));
            items.add(new ChoiceItem(3, "24 hrs"));

            ThinkDialogBuilder builder = new ThinkDialogBuilder(getActivity());
            builder.title = "Time Interval";
            builder.items = items;
            builder.itemClickListener = new HomeReplaceIntervalPresetListener(this);
            return builder.build();
        }
    }
}
