/*
 * Shows recent app usage as a bar chart above a list of apps. Each row has the app's share of the
 * total time, a time label, an icon and a button to its settings screen. onCreateView inflates the
 * layout, and onViewCreated finds the views and styles and animates the chart. It then hands a
 * StatisticsLiveDataObserver to the activity's presenter when that presenter implements
 * ViewContract. Other classes drive the screen through its public fields: TotalTimeObserver
 * switches the loading views and ChartDataUpdater fills chart. totalDuration must be set before
 * rows bind, because each row's bar width is divided by it.
 */
package app.recent.usage;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import app.contract.ViewContract;
import app.transition.SlideFadeTransition;
import app.ui.handlers.ClickHandler;
import chartanim.ChartAnimator;
import chartanim.Easing;
import chartaxis.XAxis;
import chartaxis.YAxis;
import chartutil.Utils;
import androidx.core.content.ContextCompat;
import app.function.Consumer2;
import mvp.PresenterHolder;
import ui.util.ViewUtils;
import usage.AppUsage;

public class RecentAppsFragment extends Fragment {

    public View rootView;
    public BarChart chart;
    public RecyclerView appList;

    public TextView totalTimeView;

    public View emptyView;
    public View contentView;
    public View loadingView;

    public final SlideFadeTransition decoration = new SlideFadeTransition();

    /**
     * The total that each row's usage time is divided by; a value of zero makes the width ratio
     * infinite or NaN.
     */
    public long totalDuration;

    /**
     * Rows are diffed with AppUsage.AppListComparator, so submitList updates only the items that
     * changed.
     */
    public final ListAdapter appAdapter = new ListAdapter(new AppUsage.AppListComparator()) {
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return new AppViewHolder(parent);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder vh, int index) {
            final AppViewHolder viewHolder = (AppViewHolder) vh;

            final AppUsage usage = (AppUsage) getItem(index);
            viewHolder.nameView.setText(usage.appName);
            viewHolder.timeView.setText(ViewUtils.formatDuration(usage.usageTime));

            // Glide takes the AppUsage itself as the model and ties the request to the row view's
            // lifecycle.
            Glide.with(viewHolder.itemView)
                    .load(usage)
                    .into(viewHolder.iconView);

            final View view = viewHolder.timePercentView;
            final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            // Width as a fraction of the parent; e.g. 30 minutes of a 2-hour total gives 0.25 of
            // the row.
            params.matchConstraintPercentWidth = (float) (usage.usageTime * 1.0 / totalDuration);
            view.setLayoutParams(params);

            // Each bind creates a new listener with this row's AppUsage, so a recycled holder
            // opens settings for the app it now shows.
            viewHolder.manageButton.setOnClickListener(new AppSettingsOrActionClickListener(0, viewHolder, usage));
        }
    };

    /**
     * An inner class, so owner is the fragment that created the holder, which is used to launch
     * the settings screen.
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder {

        final RecentAppsFragment owner = RecentAppsFragment.this;

        public final View timePercentView;
        public final TextView nameView;
        public final ImageView iconView;
        public final TextView timeView;
        public final View manageButton;

        public AppViewHolder(ViewGroup parent) {
            super(com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_recent_app_screen, parent,
                    false));
            timePercentView = itemView.findViewById(R.id.view_time_percent);
            nameView = itemView.findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_app_name);
            iconView = itemView.findViewById(R.id.iv_app_logo);
            timeView = itemView.findViewById(R.id.tv_time);
            manageButton = itemView.findViewById(R.id.btn_manage);
        }
    }

    /**
     * Calls action only when the host activity is a PresentableBaseActivity whose presenter
     * implements ViewContract; otherwise action never runs.
     */
    public final void runWithPresenter(final Consumer2<ViewContract> action) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof PresentableBaseActivity) {
            PresentableBaseActivity pba = (PresentableBaseActivity) activity;
            final PresenterHolder presenterHolder = pba.presenterHolder;
            if (presenterHolder.getPresenter() instanceof ViewContract) {
                action.accept((ViewContract) presenterHolder.getPresenter());
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_recent_app_screen, container, false);

        return rootView;
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Events

        View durationSelector = rootView.findViewById(R.id.ll_stat_duration);
        durationSelector.setOnClickListener(new ClickHandler(this, 1));

        // Follow changes
        TextView durationSelectorText = rootView.findViewById(R.id.tv_stat_duration);

        totalTimeView = rootView.findViewById(R.id.tv_total_time);
        appList = rootView.findViewById(R.id.rv_apps);

        // Init list
        LinearLayoutManager layoutManager = new LinearLayoutManager(v.getContext());
        appList.setLayoutManager(layoutManager);
        appList.setAdapter(appAdapter);

        // Init views
        loadingView = rootView.findViewById(R.id.v_loading);
        emptyView = rootView.findViewById(R.id.v_empty);
        contentView = rootView.findViewById(R.id.v_content);
        // chart is assigned only here, so ChartDataUpdater and anything else that touches it must
        // run after this point.
        chart = rootView.findViewById(R.id.bar_chart);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        chart.getDescription().enabled = false;

        // Touch and scaling are turned off, so the chart only displays data.
        chart.setTouchEnabled(false);
        chart.setScaleEnabled(false);

        // Animate the bars along the Y axis
        ChartAnimator chartAnimator = chart.s;
        // Animates phaseY linearly from 0 to 1 over 500 ms and passes each frame to the chart
        // animator's update listener.
        ObjectAnimator animator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", new float[]{0.0F, 1.0F});
        animator.setInterpolator(Easing.LINEAR);
        animator.setDuration(500);
        animator.addUpdateListener(chartAnimator.updateListener);
        animator.start();

        final XAxis xAxis = chart.getXAxis();
        xAxis.position = XAxis.XAxisPosition.BOTTOM;
        xAxis.drawGridLines = false;
        xAxis.textColor = ContextCompat.getColor(rootView.getContext(), R.color.text_light);
        // Sizes are converted from dp so that labels keep the same physical size across screen
        // densities.
        xAxis.textSize = Utils.convertDpToPixel(10f);

        YAxis yAxis = chart.getAxisRight();
        yAxis.textColor = ContextCompat.getColor(rootView.getContext(), R.color.text_light);
        yAxis.textSize = Utils.convertDpToPixel(10f);
        yAxis.gridColor = ContextCompat.getColor(rootView.getContext(), R.color.th_content_bg);
        yAxis.gridLineWidth = Utils.convertDpToPixel(0.5f);
        yAxis.drawAxisLine = false;
        // Both y axes start at 0; the left one is disabled, so only the right axis is drawn, with
        // duration labels.
        yAxis.setAxisMinimum(0f);
        yAxis.valueFormatter = new DurationAxisFormatter();

        YAxis leftAx = this.chart.getAxisLeft();
        leftAx.setAxisMinimum(0f);
        leftAx.enabled = false;

        this.chart.getLegend().enabled = false;

        // Registered last, after every view it may update has been found.
        runWithPresenter(new StatisticsLiveDataObserver(this, durationSelectorText));
    }
}
