/*
 * Builds the bar chart of RecentAppsFragment from a list of usage records, choosing bucketing and
 * x-axis labels from the range value the presenter holds. Range 1 groups records by minute over
 * the last hour. Ranges 2 and 3 group them by hour of day, and ranges 4 and 5 place DailyUsage
 * records on day offsets over the last 31 days. Any other value adds no bars. The entries fill a
 * single BarDataSet; when there are none, the chart is reset and hidden.
 */
package app.recent.usage;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import antivirus.security.clean.master.battery.ora.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.contract.ViewContract;
import app.util.NullSafeCollections;
import chartdata.BarData;
import chartdata.BarDataSet;
import app.function.Consumer2;
import usage.AppUsage;
import usage.DailyUsage;

/**
 * Passed the presenter's ViewContract. usages holds AppUsage records for ranges 1 to 3 and
 * DailyUsage records for ranges 4 and 5, because each branch casts it differently.
 */
public final class ChartDataUpdater implements Consumer2 {

    public final List usages;
    public final RecentAppsFragment fragment;

    public ChartDataUpdater(RecentAppsFragment fragment, List usages) {
        this.fragment = fragment;
        this.usages = usages;
    }

    @Override
    public final void accept(Object o) {
        final int range;
        {
            Object value = ((ViewContract) o).observeScanProgress().getValue();
            // An unset value counts as null, so requireNonNull throws instead of running with no
            // range.
            Integer r = (Integer) value;
            range = Objects.requireNonNull(r);
        }

        final ArrayList entries = new ArrayList<>();

        switch (range) {
            case 1: {
                //Last hour
                fragment.chart.getXAxis().valueFormatter = new MinuteAxisFormatter();

                // Keys are compared below with whole minutes since the epoch (milliseconds /
                // 60000) and multiplied back by 60000, so the fold must key by that unit.
                HashMap<Long, Integer> map = (HashMap<Long, Integer>) NullSafeCollections.fold(usages, new HashMap<>(),
                        new MinuteBucketAccumulator());

                // The hour can span midnight; minutes of a later day than the first one follow on
                // from 1440, so the bars stay in time order.
                final Calendar firstMinute = Calendar.getInstance();
                // Gap-filling runs only when some minute has data, so an hour with no usage stays
                // empty and the chart is hidden.
                if (!map.isEmpty()) {

                    // fill empty values
                    final long startTime = (System.currentTimeMillis() - 3600000) / 1000 / 60;
                    final long endTime = System.currentTimeMillis() / 1000 / 60;
                    for (long t = startTime; t < endTime; t += 1) {
                        if (!map.containsKey(t)) {
                            map.put(t, 0);
                        }
                    }
                    firstMinute.setTimeInMillis(Collections.min(map.keySet()) * 60_000);
                }

                Set<Map.Entry<Long, Integer>> set = map.entrySet();
                for (Map.Entry<Long, Integer> it : set) {
                    final long minuteInDay;
                    {
                        final long key = it.getKey();
                        final long timeMillis = key * 60_000, hourMinutes;
                        final Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(timeMillis);

                        hourMinutes = calendar.get(Calendar.HOUR_OF_DAY) * 60;
                        final Calendar newCalendar = Calendar.getInstance();
                        newCalendar.setTimeInMillis(timeMillis);

                        // Minute of the local day, matching MinuteAxisFormatter; e.g. 14:05 gives
                        // 14 * 60 + 5 = 845, and 00:05 after a first minute of 23:10 gives 1445.
                        minuteInDay = hourMinutes + newCalendar.get(Calendar.MINUTE)
                                + (calendar.get(Calendar.DAY_OF_YEAR) != firstMinute.get(Calendar.DAY_OF_YEAR) ? 1440 : 0);
                    }
                    final int count = it.getValue();
                    final BarEntry barEntry = new BarEntry(minuteInDay, count);
                    entries.add(barEntry);
                }
                // HashMap iteration has no defined order, so the entries are sorted with
                // BarEntryComparator before they reach the chart.
                entries.sort(new BarEntryComparator());
                break;
            }
            case 2:
            case 3: {
                // [00:00, 23:00]
                fragment.chart.getXAxis().valueFormatter = new HourAxisFormatter();

                //Day stats
                HashMap<Integer, List<AppUsage>> map = (HashMap<Integer, List<AppUsage>>) NullSafeCollections.fold(usages,
                        new HashMap<>(), new HourBucketAccumulator());

                // As in the minute case, hours 0 to 23 are filled with empty lists only when at
                // least one hour has data.
                if (!map.isEmpty()) {
                    // fill empty values
                    for (int i = 0; i < 24; i++) {
                        if (!map.containsKey(i)) {
                            map.put(i, Collections.emptyList());
                        }
                    }
                }

                Set<Map.Entry<Integer, List<AppUsage>>> set = map.entrySet();
                for (Map.Entry<Integer, List<AppUsage>> it : set) {
                    final int key = it.getKey();

                    // Get total time
                    final Long duration = (Long) NullSafeCollections.fold(it.getValue(),
                            0L, new TotalTimeAccumulator());
                    entries.add(new BarEntry((float) key, (float) duration));
                }
                break;
            }
            case 4:
            case 5: {
                // Day buckets over the last 31 days
                final long startTime = System.currentTimeMillis() - 2678400000L;
                fragment.chart.getXAxis().valueFormatter = new DateAxisFormatter(startTime);

                // timestamp, duration
                for (DailyUsage it : (List<DailyUsage>) usages) {
                    // x is the record's offset from startTime in days, rounded; e.g. a timestamp
                    // 30.6 days after startTime gives bar 31.
                    final float elapsedMillis = (float) (it.timestamp - startTime);
                    final float days = elapsedMillis * 1 / 86400000f;
                    final int rounded = Math.round(days);

                    entries.add(new BarEntry(rounded, it.duration));
                }
                break;
            }
        }

        if (!entries.isEmpty()) {
            // Show and fill chart
            fragment.chart.setVisibility(View.VISIBLE);

            // One dataset in the primary color, with value labels on the bars turned off.
            BarDataSet set = new BarDataSet(entries);
            set.setColor(fragment.getResources().getColor(R.color.colorPrimary));
            set.drawValues = false;

            List dataSets = Collections.singletonList(set);
            BarData data = new BarData(0);
            // Minimums start at Float.MAX_VALUE and maximums at -Float.MAX_VALUE, so any real
            // value in a min/max scan replaces them.
            data.yMax = -Float.MAX_VALUE;
            data.yMin = Float.MAX_VALUE;
            data.xMax = -Float.MAX_VALUE;
            data.xMin = Float.MAX_VALUE;
            data.leftAxisMax = -Float.MAX_VALUE;
            data.leftAxisMin = Float.MAX_VALUE;
            data.rightAxisMax = -Float.MAX_VALUE;
            data.rightAxisMin = Float.MAX_VALUE;
            data.dataSets = dataSets;
            data.notifyDataChanged();
            // Bars are 0.85 of an x unit wide, which leaves a gap between bars at consecutive x
            // values.
            data.barWidth = 0.85f;

            fragment.chart.setData(data);
        } else {
            // Clear values and hide chart
            BarChart chart = fragment.chart;
            chart.b_4 = null;
            chart.x = false;
            chart.y = null;
            chart.m.b = null;
            chart.invalidate();
            fragment.chart.setVisibility(View.GONE);
        }

        // Runs in both branches, so the chart is refit and redrawn after every range change.
        fragment.chart.setFitBars(true);
        fragment.chart.f();
        fragment.chart.invalidate();
    }
}
