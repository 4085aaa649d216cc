/*
 * Dialog that lists usage-statistics ranges (last hour, today, yesterday, last week). Each row
 * gets its own listener object that calls back into this fragment or its host. A mode read from
 * the arguments decides which presenter call a choice triggers on the host RecentAppMainActivity.
 * After a choice, the dialog is dismissed whenever the activity is attached.
 */
package app.recentapp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.contract.ViewContract;
import app.dialog.ActivityDialogHost;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import durations.DurationLabels;

import listeners.ActionClickListener;
import listeners.FragmentClickListener;
import listeners.ViewClickListener;

import ora.lib.recentapp.ui.activity.RecentAppMainActivity;

import mvp.PresenterHolder;

public class RecentAppDurationFragment extends ActivityDialogHost<RecentAppMainActivity> {
    public int duration;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.sheet_recent_app_statistics_duration, viewGroup, false);
        TextView lastHourView = (TextView) view.findViewById(R.id.tv_last_one_hour);
        TextView todayView = (TextView) view.findViewById(R.id.tv_today);
        TextView yesterdayView = (TextView) view.findViewById(R.id.tv_yesterday);
        TextView lastWeekView = (TextView) view.findViewById(R.id.tv_last_week);
        // Only today and yesterday get their text from DurationLabels, using codes 2 and 3. The
        // last-hour and last-week rows keep the text set in the layout.
        todayView.setText(DurationLabels.getLabel(2, view.getContext()));
        yesterdayView.setText(DurationLabels.getLabel(3, view.getContext()));
        // The last-hour row goes through StatisticsClickListener case 0, which calls
        // applyDuration(1). The other three rows use listener classes with their own codes.
        lastHourView.setOnClickListener(new StatisticsClickListener(this, 0));
        todayView.setOnClickListener(new FragmentClickListener(this, 3));
        yesterdayView.setOnClickListener(new ViewClickListener(this, 1));
        lastWeekView.setOnClickListener(new ActionClickListener(this, 2));
        // getArguments() must be non-null here, and a missing key gives mode 1. The field is read
        // only when a tap arrives, so setting it after the listeners causes no problem.
        duration = getArguments().getInt("sddf:duration_usage", 1);
        return view;
    }

    /**
     * The parameter is the chosen range and shadows the mode field. For example, with mode 2,
     * tapping last hour calls showMessage(1). Any mode other than 1 or 2 calls no presenter method
     * but still dismisses the dialog.
     */
    public final void applyDuration(int duration) {
        // getActivity() returns null once the fragment is detached; in that case the tap does
        // nothing, not even a dismiss.
        PresentableBaseActivity lifecycleManager = (RecentAppMainActivity) getActivity();
        if (lifecycleManager != null) {
            int i = this.duration;
            PresenterHolder presenterHolder = lifecycleManager.presenterHolder;
            if (i == 1) {
                ((ViewContract) presenterHolder.getPresenter()).showProgress(duration);
            } else if (i == 2) {
                ((ViewContract) presenterHolder.getPresenter()).showMessage(duration);
            }
            dismissDialog(lifecycleManager);
        }
    }
}
