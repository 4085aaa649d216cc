/*
 * On run(), builds the battery-current widget's RemoteViews and pushes them to appWidgetManager
 * for appWidgetId. When samples exist, it shows the latest sample as "<n> mA" and draws a small
 * chart bitmap from them. Every run sets a tap target that opens LandingActivity with extras
 * asking for the battery_info feature. When BatteryStatsCollector returns null, only the tap
 * target is set.
 */
package app.widget.update;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.battery.BatteryStatsCollector;

import chart.BatteryChartView;

import com.ralrero.protobuf.i0_2;

import utils.DensityUtils;

import java.util.List;
import java.util.Random;

import ora.lib.main.ui.activity.LandingActivity;
import ora.lib.widget.provider.BatteryCurrentWidgetProvider;
import ora.lib.widget.view.BatteryCurrentWidgetView;

import app.util.NullSafeCollections;
import app.util.SpannableTextBuilder;

public final class BatteryCurrentWidgetUpdater implements Runnable {
    public final AppWidgetManager appWidgetManager;
    public final int appWidgetId;
    public final Context context;

    /**
     * The first argument is the widget id, which comes before the manager and context, unlike the
     * field order.
     */
    public BatteryCurrentWidgetUpdater(int n, AppWidgetManager appWidgetManager, Context context) {
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = n;
    }

    @Override
    public final void run() {
        int providerValue = BatteryCurrentWidgetProvider.defaultValue;
        Context ctx = this.context;
        RemoteViews remoteViews = new RemoteViews(ctx.getPackageName(), R.layout.keep_battery_current_widget);
        int viewValue = BatteryCurrentWidgetView.defaultValue;
        TextView est_power = new TextView(ctx);
        List<Float> currentSamplecount = BatteryStatsCollector.getInstance().getSampleValues(0);
        if (currentSamplecount != null) {
            List<Float> rightValues;
            // Only the last 15 samples feed the text. With 40 samples, subList takes indices 25 to
            // 39.
            if (currentSamplecount.size() > 15) {
                rightValues = currentSamplecount.subList(currentSamplecount.size() - 15, currentSamplecount.size());
            } else {
                rightValues = currentSamplecount;
            }
            // latest is 0 for an empty window. The int cast truncates toward zero, so 412.9 shows
            // as "412" and -34.6 as "-34".
            float latest = NullSafeCollections.isEmpty(rightValues) ? 0.0f : ((Float) i0_2.a(1, rightValues)).floatValue();
            SpannableTextBuilder estTxtSpannable = SpannableTextBuilder.from(est_power);
            estTxtSpannable.append(String.valueOf((int) latest));
            estTxtSpannable.bold = true;
            estTxtSpannable.setSize(18);
            estTxtSpannable.append(" mA");
            estTxtSpannable.setSize(12);
            remoteViews.setTextViewText(R.id.tv_realtime_ma, estTxtSpannable.build());
            int cw = DensityUtils.dpToPx(40.0f);
            int bh = DensityUtils.dpToPx(31.0f);

            // The chart is a 40 by 31 dp ARGB_4444 bitmap, and it gets the whole sample list, not
            // the 15-sample window.
            Bitmap bitmap = Bitmap.createBitmap(cw, bh, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            BatteryChartView chartView = new BatteryChartView(ctx);
            chartView.setSize(cw, bh);
            chartView.setData(currentSamplecount);
            chartView.draw(canvas);
            remoteViews.setImageViewBitmap(R.id.iv_current, bitmap);
            remoteViews.setTextViewText(R.id.tv_realtime_current, ctx.getResources().getString(R.string.real_time_current));
        }
        Intent intent = new Intent(ctx, LandingActivity.class);
        intent.setAction("jump_feature");
        intent.putExtra("from_ui", "Widget");
        intent.putExtra("to_feature", "battery_info");
        Bundle bundle = new Bundle();
        bundle.putString("widget_type", "BatteryCurrent");
        intent.putExtra("params", bundle);
        if (!(ctx instanceof Activity)) {
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Extras are not part of PendingIntent matching, so a random request code on each update
        // makes it unlikely that an earlier matching PendingIntent, carrying other extras, is
        // reused.
        remoteViews.setOnClickPendingIntent(R.id.v_root, PendingIntent.getActivity(ctx, new Random().nextInt(), intent, PendingIntent.FLAG_IMMUTABLE));
        // updateAppWidget replaces the whole layout. When samples were null, the text and image
        // views show what the layout itself defines.
        this.appWidgetManager.updateAppWidget(this.appWidgetId, remoteViews);
    }
}
