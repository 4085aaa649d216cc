/*
 * Shows network traffic for a chosen period: a stacked bar chart of mobile and Wi-Fi bytes per
 * time bucket, a total for each, and a per-app list sorted by traffic type. onStart checks usage
 * access. If the presenter holds no result yet, it starts a scan with taskType 0 and shows the
 * scan animation. The presenter reports back through showScanComplete, which feeds updateTotals,
 * updateChart and showResult. taskType and trafficType are saved to the instance state and
 * restored in onCreate, and finish goes through an interstitial ad that onCreate preloads.
 */
package ora.lib.networktraffic.ui.activity;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import adtype.AdType;

import app.anim.FrameCallbackTask;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import antivirus.security.clean.master.battery.ora.R;

import app.background.PermissionCheckTask;

import breakin.BreakInMonitor;

import alvavel.ui.listener.ActivityClickListener;

import com.github.mikephil.charting.data.BarEntry;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import mvp.RequiresPresenter;

import fileutil.PathUtils;

import formatter.ListValueFormatter;

import app.util.InterstitialUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import launcher.ScreenLauncher;

import app.core.ThLogger;

import selmemex.ui.listener.ShortcutAndMenuClickListener;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.common.ui.view.ScanAnimationView;
import ora.lib.networktraffic.ui.presenter.NetworkTrafficMainPresenter;
import ora.lib.networktraffic.ui.view.NetworkTrafficChart;
import ora.lib.networktraffic.ui.view.SegmentControl;

import callback.ResultCallback;

import app.belderen.ScanAnimationStarter;

import selection.SegmentSelectionListener;

import traffic.ClipboardWatcher;
import traffic.TrafficStat;

import trafficadapter.WebResourceFilter;

import trafficcontract.NetworkTrafficPresenter;
import trafficcontract.TrafficModel;

import trafficui.AppListScrollListener;
import trafficui.SegmentTitleList;
import trafficui.TrafficTypeSelectListener;

import utils.PackageUtils;

@RequiresPresenter(NetworkTrafficMainPresenter.class)
public class NetworkTrafficMainActivity extends AppBaseActivity<NetworkTrafficPresenter> implements TrafficModel, AdActivityCallbacks {
    public static final ThLogger LOG = new ThLogger("NetworkTrafficMainActivity");

    public View preparingView;
    public View resultView;
    public View grantUsageView;

    public WebResourceFilter adapter;
    public View emptyView;
    public ProgressBar loadingBar;
    public SegmentControl segmentControl;
    public ThinkRecyclerView recyclerView;

    public TextView sortByText;

    public TextView mobileTotalText;
    public TextView wifiTotalText;

    public NetworkTrafficChart barChart;

    public ScanAnimationView scanView;

    public View separatorView;

    public Handler handler;
    /**
     * Index of the selected period segment, in title order: 0 this month, 1 thirty days, 2
     * twenty-four hours; updateChart picks its label format from it.
     */
    public int taskType;
    /**
     * Sort mode for the app list as sortTraffic reads it: 0 Wi-Fi, 1 mobile, 2 both; starts at 2
     * unless restored from state.
     */
    public int trafficType = 2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_network_traffic_main);

        // Preloads the same placement that finish shows, so an ad may already be loaded when the
        // user leaves.
        AdManager.getInstance().preloadAd(AdType.Interstitial, "I_NetworkTraffic");

        handler = new Handler(Looper.getMainLooper());

        TitleBar titleBar = findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.d(R.string.title_network_traffic);
        configure.f(new ActivityClickListener(this, 1));
        configure.a();

        grantUsageView = findViewById(R.id.v_grant_usage);
        Button grantBtn = grantUsageView.findViewById(R.id.btn_grant);
        grantBtn.setOnClickListener(new BreakInMonitor(this, 2));


        preparingView = findViewById(R.id.rl_preparing);

        scanView = findViewById(R.id.preparing_scan_view);

        resultView = findViewById(R.id.ll_result);

        segmentControl = findViewById(R.id.seg_control);
        segmentControl.setPadding(3.0f);
        segmentControl.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_segment_control_view));
        // The order these titles are added fixes the segment indexes that taskType holds.
        SegmentTitleList titles = new SegmentTitleList();
        titles.add(getResources().getString(R.string.this_month));
        titles.add(getResources().getString(R.string.thirty_days));
        titles.add(getResources().getString(R.string.twenty_four_hours));
        SegmentControl.ButtonStyle normalButtonStyle = new SegmentControl.ButtonStyle(
                ContextCompat.getDrawable(this, R.drawable.bg_state_button_normal),
                ContextCompat.getDrawable(this, R.drawable.bg_state_button_selected),
                null, null, null, null,
                ContextCompat.getColor(this, R.color.text_title_opacity_50),
                ContextCompat.getColor(this, R.color.text_main),
                14, 1);
        segmentControl.addButtons(titles, normalButtonStyle, 3, 0);
        segmentControl.setListener(new SegmentSelectionListener(this, 2));


        mobileTotalText = findViewById(R.id.tv_mobile_total);
        wifiTotalText = findViewById(R.id.tv_wifi_total);

        barChart = findViewById(R.id.bar_chart);

        findViewById(R.id.ll_sort_select).setOnClickListener(new ShortcutAndMenuClickListener(this, 1));
        sortByText = findViewById(R.id.tv_sort_by);

        recyclerView = findViewById(R.id.rv_apps);
        recyclerView.setHasFixedSize(true);
        separatorView = findViewById(R.id.v_separator);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new AppListScrollListener(this, layoutManager));

        // trafficType has to be restored before the adapter is built, because the adapter
        // constructor takes it.
        if (savedInstanceState != null) {
            trafficType = savedInstanceState.getInt("mTrafficType");
        }
        adapter = new WebResourceFilter(this, trafficType);

        adapter.callback = this;
        recyclerView.setAdapter(adapter);

        emptyView = findViewById(R.id.ll_empty_view);

        loadingBar = findViewById(R.id.pb_loading);

        // On recreation, a result the presenter still holds is drawn at once; taskType is read
        // before showScanComplete because updateChart formats its labels from it.
        if (savedInstanceState != null) {
            NetworkTrafficPresenter presenter = presenterHolder.getPresenter();
            ResultCallback<List<TrafficStat>, ClipboardWatcher> result = presenter.getResult();
            if (result != null) {
                taskType = savedInstanceState.getInt("mTaskType");
                showScanComplete(result);
                segmentControl.setButtonSelected(savedInstanceState.getInt("mTaskType"));
            }

        } else {
            // First entry only: marks has_entered_network_traffic in the network_traffic
            // preferences.
            SharedPreferences sharedPreferences = this.getSharedPreferences("network_traffic", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean("has_entered_network_traffic", true);
                editor.apply();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Both keys are read back in onCreate.
        outState.putInt("mTaskType", taskType);
        outState.putInt("mTrafficType", trafficType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void finish() {
        // Both outcomes call finishActivity, so the screen closes whether the ad is shown or
        // fails.
        InterstitialUtils.showInterstitialWithLoading(this, "I_NetworkTraffic", new InterstitialUtils.InterstitialCallback() {
            @Override
            public final void onAdShown() {
                finishActivity();
            }

            @Override
            public final void onAdFailed(Activity activity) {
                finishActivity();
            }
        });
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Checked on every start, so coming back from settings with access granted begins the
        // scan; without access only the grant view is made visible.
        if (ScreenLauncher.isUsageAccessGranted(this)) {
            NetworkTrafficPresenter presenter = presenterHolder.getPresenter();
            ResultCallback<List<TrafficStat>, ClipboardWatcher> result = presenter.getResult();
            // A held result means a scan already finished, so the list is only refreshed, not
            // rescanned.
            if (result != null) {
                LOG.d("is showing result");

                if (adapter != null) adapter.notifyDataSetChanged();
            } else {
                LOG.d("not showing result, start scan");

                grantUsageView.setVisibility(View.GONE);

                // Each fresh scan starts from the first segment, this month.
                taskType = 0;
                presenter.startScan(taskType, 0x1402L);

                preparingView.setVisibility(View.VISIBLE);
                scanView.setVisibility(View.VISIBLE);
                // Posted so the animation starts on a later pass of the view's message queue,
                // after the visibility changes above.
                scanView.post(new ScanAnimationStarter(scanView));
            }
        } else {
            grantUsageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showScanStart() {
        LOG.d("showScanStart");
    }

    @Override
    public final void showScanComplete(ResultCallback<List<TrafficStat>, ClipboardWatcher> result) {
        LOG.d("==> showScanComplete");

        // The scan UI is hidden and segment clicks re-enabled before any result is drawn.
        scanView.stopScan();
        scanView.setVisibility(View.GONE);

        preparingView.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
        segmentControl.setClickIsEnabled(true);

        // Stores the completion time in wall-clock milliseconds under
        // last_network_traffic_scan_time.
        long lastTimeMillis = System.currentTimeMillis();
        SharedPreferences sharedPreferences = this.getSharedPreferences("network_traffic", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        if (editor != null) {
            editor.putLong("last_network_traffic_scan_time", lastTimeMillis);
            editor.apply();
        }

        // A null result is shown as zero totals, a cleared chart (updateChart clears on an empty
        // list) and the empty view.
        if (result == null) {
            List list = new ArrayList();
            updateTotals(list);
            updateChart(list);
            showResult(null);
        } else {
            // first holds the time buckets used for totals and chart; second carries the per-app
            // list.
            List perUidTraffic = result.first;
            updateTotals(perUidTraffic);
            updateChart(perUidTraffic);
            showResult(result.second);
        }
    }

    /**
     * Builds one stacked bar per TrafficStat with x equal to its list index; a null or empty list
     * clears the chart instead.
     */
    public final void updateChart(List<TrafficStat> trafficStats) {
        NetworkTrafficChart barChart = this.barChart;
        int taskType = this.taskType;
        if (trafficStats != null) {
            if (!trafficStats.isEmpty()) {
                ArrayList entries = new ArrayList<>();
                ArrayList labels = new ArrayList<>();
                int size = trafficStats.size();
                for (int i = 0; i < size; i++) {
                    TrafficStat statsItem = trafficStats.get(i);
                    long time = statsItem.time;
                    // Both byte counts are boxed Longs and floatValue unboxes them, so each must
                    // be non-null.
                    Long mobileBytes = statsItem.mobileBytes;
                    Long wifiBytes = statsItem.wifiBytes;
                    float x = i;
                    // Stack order is mobile then Wi-Fi; the two colors set below follow the same
                    // order.
                    float[] stackValues = {mobileBytes.floatValue(), wifiBytes.floatValue()};
                    float sum = 0.0F;
                    for (int j = 0; j < 2; j++) {
                        sum += stackValues[j];
                    }
                    BarEntry entry = new BarEntry(x, sum);
                    entry.e = stackValues;
                    // Values at or below zero add their magnitude to negativeSum and the rest add
                    // to positiveSum; mobile 300 and Wi-Fi 200 give 0 and 500.
                    float negativeSum = 0.0F;
                    float positiveSum = 0.0F;
                    for (int j = 0; j < 2; j++) {
                        float value = stackValues[j];
                        if (value <= 0.0F) {
                            negativeSum += Math.abs(value);
                        } else {
                            positiveSum += value;
                        }
                    }
                    entry.g = negativeSum;
                    entry.h = positiveSum;
                    float[] entryValues = entry.e;
                    if (entryValues != null && entryValues.length != 0) {
                        entry.f = new rd.e_2[entryValues.length];
                        // Each segment's range starts where the previous one of the same sign
                        // ended: positives build up from 0, negatives from -negativeSum. With 300
                        // and 200 the ranges are 0 to 300 and 300 to 500; with -100 and -50 they
                        // are -150 to -50 and -50 to 0.
                        float negativeStart = -negativeSum;
                        float positiveStart = 0.0F;
                        int j = 0;
                        while (true) {
                            rd.e_2[] ranges = entry.f;
                            if (j >= ranges.length) {
                                break;
                            }
                            float value = entryValues[j];
                            if (value < 0.0F) {
                                float end = negativeStart - value;
                                ranges[j] = new rd.e_2(negativeStart, end);
                                negativeStart = end;
                            } else {
                                float end = positiveStart + value;
                                ranges[j] = new rd.e_2(positiveStart, end);
                                positiveStart = end;
                            }
                            j++;
                        }
                    }
                    entries.add(entry);
                    // Periods 0 and 1 label bars with PackageUtils.formatDate and period 2 uses
                    // HH:mm in the default locale; any other taskType adds no label, leaving fewer
                    // labels than entries.
                    if (taskType != 0 && taskType != 1) {
                        if (taskType == 2) {
                            Date date = new Date();
                            date.setTime(time);
                            Locale locale = Locale.getDefault();
                            labels.add(new SimpleDateFormat("HH:mm", locale).format(date));
                        }
                    } else {
                        labels.add(PackageUtils.formatDate(time));
                    }
                }
                pd.b_2 dataSet = new pd.b_2(entries);
                dataSet.j = false;
                int[] colors = {ContextCompat.getColor(barChart.getContext(), R.color.network_traffic_mobile),
                        ContextCompat.getColor(barChart.getContext(), antivirus.security.clean.master.battery.ora.R.color.colorPrimary)};
                ArrayList colorList = new ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    colorList.add(Integer.valueOf(colors[i]));
                }
                dataSet.a = colorList;
                td.a_2[] dataSets = {dataSet};
                pd.a_2 barData = new pd.a_2(dataSets);
                barData.j = 0.6F;
                // Labels were collected in the same order as the entries, one per bar for taskType
                // 0 to 2.
                ListValueFormatter labelFormatter = new ListValueFormatter(labels, 1);
                od.i_2 xAxis = barChart.getXAxis();
                xAxis.G = od.i_2.a_2.BOTTOM;
                xAxis.r = false;
                xAxis.e = ContextCompat.getColor(barChart.getContext(), R.color.th_text_tertiary);
                xAxis.o = 1.0F;
                xAxis.p = true;
                xAxis.f = labelFormatter;
                barChart.getAxisRight().a = false;
                od.j_2 axisLeft = barChart.getAxisLeft();
                axisLeft.i = barChart.getResources().getColor(R.color.transparent);
                axisLeft.e = ContextCompat.getColor(barChart.getContext(), R.color.th_text_tertiary);
                axisLeft.g = ContextCompat.getColor(barChart.getContext(), R.color.border_weak);
                axisLeft.f = new NetworkTrafficChart.ByteValueFormatter();
                axisLeft.f(0.0F);
                axisLeft.n = 4;
                axisLeft.q = false;
                barChart.setDrawGridBackground(false);
                barChart.setPadding(0, 0, 0, 0);
                barChart.setData(barData);
                barChart.setFitBars(true);
                barChart.getDescription().a = false;
                barChart.getLegend().a = false;
                // Scaling and touch are turned off, so the chart is display only.
                barChart.setScaleEnabled(false);
                barChart.setTouchEnabled(false);
                barChart.invalidate();
                return;
            }
        }
        // Reached for a null or empty list: the chart is left with no data.
        barChart.setData(null);
        barChart.invalidate();
    }

    /**
     * Sums mobile and Wi-Fi bytes over all buckets and shows each formatted; a null list shows
     * zero for both. For buckets (100, 50) and (200, 0) the totals are 300 mobile and 50 Wi-Fi.
     */
    public final void updateTotals(List<TrafficStat> trafficStats) {
        long totalMobileRx = 0;
        long totalWifiRx = 0;
        if (trafficStats == null) {
            mobileTotalText.setText(PathUtils.formatSize(1, totalMobileRx));
            wifiTotalText.setText(PathUtils.formatSize(1, totalWifiRx));
            return;
        }
        int size = trafficStats.size();
        for (int i = 0; i < size; i++) {
            TrafficStat statsItem = trafficStats.get(i);
            long mobileRx = statsItem.mobileBytes;
            long wifiRx = statsItem.wifiBytes;
            totalMobileRx += mobileRx;
            totalWifiRx += wifiRx;
        }
        mobileTotalText.setText(PathUtils.formatSize(1, totalMobileRx));
        wifiTotalText.setText(PathUtils.formatSize(1, totalWifiRx));
    }

    /**
     * A null argument shows the empty view; otherwise the adapter takes the app list and is
     * re-sorted by the traffic type it already holds, with ignoreLoading true.
     */
    public final void showResult(ClipboardWatcher uidTrafficStats) {
        if (uidTrafficStats == null) {
            emptyView.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            resultView.setVisibility(View.VISIBLE);
            adapter.appTrafficList = uidTrafficStats.appTrafficList;

            sortTraffic(adapter.trafficType, true);
        }
    }

    /**
     * The type is stored before it is checked, so the value passed in is what onSaveInstanceState
     * writes. Each known type sets the sort label, switches the adapter and posts a follow-up task
     * to the main handler.
     */
    public final void sortTraffic(int type, boolean ignoreLoading) {
        this.trafficType = type;
        if (type == 0) {
            sortByText.setText(getString(R.string.wifi));
            adapter.setTrafficType(0, ignoreLoading);
            this.handler.post(new com.applovin.adview.d_2(this, 3));
        } else if (type == 1) {
            sortByText.setText(getString(R.string.mobile));
            this.adapter.setTrafficType(1, ignoreLoading);
            this.handler.post(new PermissionCheckTask(this, 2));
        } else if (type == 2) {
            sortByText.setText(getString(R.string.both_types));
            this.adapter.setTrafficType(2, ignoreLoading);
            this.handler.post(new FrameCallbackTask(this, 1));
        } else {
            // Values other than 0, 1 and 2 leave the label and adapter unchanged and are only
            // logged.
            LOG.error("unknown sort type", null);
        }
    }

    /**
     * Dialog listing the three traffic types; the chosen item is handled by
     * TrafficTypeSelectListener.
     */
    public static class TrafficTypeDialog extends com.welvelix.common.ui.dialog.c_2.c_3<NetworkTrafficMainActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // Item order is mobile, Wi-Fi, both.
            String[] items = new String[]{getString(R.string.mobile), getString(R.string.wifi), getString(R.string.both_types)};
            com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(getContext());
            builder.setTitle(R.string.network_traffic_types);
            builder.setItems(items, new TrafficTypeSelectListener(this));
            return builder.create();
        }
    }
}
