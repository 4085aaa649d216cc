/*
 * On run(), builds the battery-info widget's RemoteViews and pushes them to appWidgetManager for
 * appWidgetId. The view has four parts: a charging or not-charging label, the time estimate from
 * BatteryMonitor as hours and minutes, and, when current samples exist, the latest current in mA,
 * a battery icon filled to the battery level, and a chart whose width follows the widget's minimum
 * width. The tap target opens LandingActivity with a "BatteryInfo" widget_type extra.
 */
package app.widget.update;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.battery.BatteryMonitor;
import app.battery.BatteryStatsCollector;

import chart.BatteryChartView;

import com.bumptech.glide.m_2;
import com.ralrero.protobuf.i0_2;

import utils.DensityUtils;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import ora.lib.main.ui.activity.LandingActivity;
import ora.lib.widget.provider.BatteryInfoWidgetProvider;
import ora.lib.widget.view.BatteryInfoWidgetView;

import app.util.NullSafeCollections;
import app.util.SpannableTextBuilder;

public final class BatteryInfoWidgetUpdater implements Runnable {
    public final AppWidgetManager appWidgetManager;
    public final int appWidgetId;
    public final Context context;

    public BatteryInfoWidgetUpdater(int appWidgetId, AppWidgetManager appWidgetManager, Context context) {
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
        this.context = context;
    }

    @Override
    public final void run() {
        int providerValue = BatteryInfoWidgetProvider.defaultValue;
        // The minimum width in dp comes from the widget options through MinWidthFunction. It is 0
        // when there are no options or no such key, and 0 later selects the fixed 114 dp chart
        // width.
        int chartWidth = (Integer) Optional.ofNullable(appWidgetManager.getAppWidgetOptions(appWidgetId)).map(new MinWidthFunction()).orElse(0);

        Context ctx = this.context;
        RemoteViews remoteViews = new RemoteViews(ctx.getPackageName(), R.layout.keep_widget_battery_info);
        int viewValue = BatteryInfoWidgetView.defaultValue;
        TextView estiTime = new TextView(ctx);
        BatteryMonitor batteryMonitor = BatteryMonitor.getInstance(ctx);
        boolean charging = batteryMonitor.isCharging();
        remoteViews.setTextViewText(R.id.tv_battery_label, ctx.getString(charging ? R.string.keep_text_tip_charging : R.string.keep_text_tip_not_charging));
        long timeMillis;
        // Charging shows getRandomizedChargeTime(). Otherwise the value is read from
        // drainTimeMillis.
        if (charging) {
            timeMillis = batteryMonitor.getRandomizedChargeTime();
        } else {
            timeMillis = batteryMonitor.drainTimeMillis;
        }
        // For example, 5,430,000 ms gives 5430000 / 3600000 = 1 hour, shown as "01", and a
        // remainder of 1,830,000 / 60000 = 30 minutes, so the text reads "01 h  30 m". 100 or more
        // hours prints three digits.
        String hours = String.format(Locale.US, "%02d", Long.valueOf(timeMillis / 3600000L));
        String minutes = String.format(Locale.US, "%02d", Long.valueOf(timeMillis % 3600000L / 60000L));

        SpannableTextBuilder estTxtSpannable = SpannableTextBuilder.from(estiTime);
        estTxtSpannable.append(hours);
        estTxtSpannable.setSize(18);
        estTxtSpannable.bold = true;
        estTxtSpannable.append(" h  ");
        estTxtSpannable.setSize(12);

        estTxtSpannable.append(minutes);
        estTxtSpannable.setSize(18);
        estTxtSpannable.bold = true;
        estTxtSpannable.append(" m");
        estTxtSpannable.setSize(12);
        remoteViews.setTextViewText(R.id.tv_battery_time, estTxtSpannable.build());

        List<Float> currentSamples = BatteryStatsCollector.getInstance().getSampleValues(0);
        if (currentSamples != null) {
            List<Float> rightValues;
            if (currentSamples.size() > 15) {
                rightValues = currentSamples.subList(currentSamples.size() - 15, currentSamples.size());
            } else {
                rightValues = currentSamples;
            }
            // Same 15-sample window and truncation as in BatteryCurrentWidgetUpdater: an empty
            // window gives 0, and 87.8 shows as "87".
            float latest = NullSafeCollections.isEmpty(rightValues) ? 0.0f : ((Float) i0_2.a(1, rightValues)).floatValue();
            SpannableTextBuilder currentText = SpannableTextBuilder.from(estiTime);
            currentText.append(String.valueOf((int) latest));
            currentText.bold = true;
            currentText.setSize(18);
            currentText.append(" mA");
            currentText.setSize(12);
            remoteViews.setTextViewText(R.id.tv_realtime_ma, currentText.build());

            Paint paint = new Paint();
            int batwidth = DensityUtils.dpToPx(97.0f);
            int batheight = DensityUtils.dpToPx(40.0f);
            Bitmap usedbatbmp = Bitmap.createBitmap(batwidth, batheight, Bitmap.Config.ARGB_4444);
            // For example, a level of 60 is between the two thresholds, so the fill is orange.
            float level = batteryMonitor.getBatteryLevel();
            // A level at or under 25 is red, at or above 75 takes the full color, and anything
            // between is orange.
            if(level <= 25.0f) {
                paint.setColor(x2.a_2.getColor(ctx, R.color.widget_percent_red));
            }
            else if(level >= 75.0f) {
                paint.setColor(x2.a_2.getColor(ctx, R.color.widget_battery_percent));
            }
            else {
                paint.setColor(x2.a_2.getColor(ctx, R.color.widget_percent_orange));
            }
            Canvas usedcanvas = new Canvas(usedbatbmp);
            // The fill width is proportional to the level: at level 60 on a 300 px wide bitmap,
            // the rectangle covers 0 to 180 px.
            usedcanvas.drawRect(0.0f, 0.0f, usedbatbmp.getWidth() * level / 100.0f, usedbatbmp.getHeight(), paint);

            Bitmap result = Bitmap.createBitmap(usedbatbmp.getWidth(), usedbatbmp.getHeight(), usedbatbmp.getConfig());
            Canvas stroke = new Canvas(result);
            paint.reset();
            stroke.drawBitmap(usedbatbmp, 0, 0, paint);
            // With DST_ATOP, the output keeps the source's alpha. The icon drawn next clips the
            // fill to its own opaque shape, and the icon's pixels show where no fill was drawn.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
            try {
                m_2<Bitmap> request = com.bumptech.glide.c_2.b(ctx).c(ctx).e().T(R.drawable.ic_vector_battery_widget);
                qa.f_2 target = new qa.f_2<>(Integer.MIN_VALUE, Integer.MIN_VALUE);
                request.O(target, target, request, ua.e_2.b);
                Bitmap batbmp = (Bitmap) target.get();
                stroke.drawBitmap(Bitmap.createScaledBitmap(batbmp, batwidth, batheight, true), 0, 0, paint);
                remoteViews.setImageViewBitmap(R.id.iv_battery, result);
            } catch (ExecutionException | InterruptedException e) {
                // A failure here ends run() with a RuntimeException before updateAppWidget, so the
                // widget is not updated on that run.
                throw new RuntimeException(e);
            }

            // The widget's minimum width minus the space taken by the other content
            chartWidth = chartWidth > 0 ? Math.max(DensityUtils.dpToPx(chartWidth-178), DensityUtils.dpToPx(114.0f)) : DensityUtils.dpToPx(114.0f);
            int chartHeight = DensityUtils.dpToPx(61.0f);
            Bitmap bitmap = Bitmap.createBitmap(chartWidth, chartHeight, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            BatteryChartView chartView = new BatteryChartView(ctx);
            chartView.setSize(chartWidth, chartHeight);
            // The chart gets the full sample list, not the 15-sample window used for the mA text.
            chartView.setData(currentSamples);
            chartView.draw(canvas);
            remoteViews.setImageViewBitmap(R.id.iv_current, bitmap);
            remoteViews.setTextViewText(R.id.tv_realtime_current, ctx.getResources().getString(R.string.real_time_current));
        }

        Intent intent = new Intent(ctx, LandingActivity.class);
        intent.setAction("jump_feature");
        intent.putExtra("from_ui", "Widget");
        intent.putExtra("to_feature", "battery_info");
        Bundle bundle = new Bundle();
        bundle.putString("widget_type", "BatteryInfo");
        intent.putExtra("params", bundle);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // As in the current widget, a random request code and FLAG_ACTIVITY_NEW_TASK for a
        // non-Activity context. Only the widget_type extra differs.
        remoteViews.setOnClickPendingIntent(R.id.v_root, PendingIntent.getActivity(ctx, new Random().nextInt(), intent, PendingIntent.FLAG_IMMUTABLE));
        this.appWidgetManager.updateAppWidget(this.appWidgetId, remoteViews);
    }
}
