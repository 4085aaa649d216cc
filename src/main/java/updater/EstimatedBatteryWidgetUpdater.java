/*
 * Renders one widget instance on each run. It reads the charging state and the time from the
 * battery monitor, builds a styled "hh h  mm m" text, and draws a bitmap ring for the level. It
 * then attaches a click intent and replaces the widget's views in a single updateAppWidget call.
 */
package updater;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import app.battery.BatteryMonitor;
import app.util.SpannableTextBuilder;

import java.util.Locale;
import java.util.Random;

import ora.lib.main.ui.activity.LandingActivity;

import utils.DensityUtils;

/**
 * Builds the estimated battery widget for one appWidgetId: the charging label, the time left (to
 * full while charging, to empty otherwise) and a ring of the battery level, and pushes it through
 * AppWidgetManager. A click opens the battery screen through the landing screen.
 */
public final class EstimatedBatteryWidgetUpdater implements Runnable {
    public final int appWidgetId;
    public final AppWidgetManager appWidgetManager;
    public final Context context;

    public EstimatedBatteryWidgetUpdater(int appWidgetId, AppWidgetManager appWidgetManager, Context context) {
        this.appWidgetId = appWidgetId;
        this.appWidgetManager = appWidgetManager;
        this.context = context;
    }

    @Override
    public void run() {
        Context ctx = context;
        RemoteViews remoteViews = new RemoteViews(ctx.getPackageName(), R.layout.keep_estimated_battery_widget);
        BatteryMonitor monitor = BatteryMonitor.getInstance(ctx);
        boolean charging = monitor.isCharging();
        remoteViews.setTextViewText(R.id.tv_battery_label, ctx.getString(charging ? R.string.keep_text_tip_charging : R.string.keep_text_tip_not_charging));
        // Charging shows the monitor's charge-time value; otherwise it shows drainTimeMillis.
        long timeMillis = charging ? monitor.getRandomizedChargeTime() : monitor.drainTimeMillis;
        SpannableTextBuilder time = SpannableTextBuilder.from(new TextView(ctx));
        // Whole hours and the leftover minutes, each zero-padded. 5,430,000 ms gives "01" h and
        // 30.5, truncated to "30", m. The US locale keeps ASCII digits.
        time.append(String.format(Locale.US, "%02d", timeMillis / 3600000L));
        // The calls alternate: each number is followed by size 18 and bold, each unit label by
        // size 12.
        time.setSize(18);
        time.bold = true;
        time.append(" h  ");
        time.setSize(12);
        time.append(String.format(Locale.US, "%02d", timeMillis % 3600000L / 60000L));
        time.setSize(18);
        time.bold = true;
        time.append(" m");
        time.setSize(12);
        remoteViews.setTextViewText(R.id.tv_battery_time, time.build());

        float percent = monitor.getBatteryLevel();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPx(3.0F));
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Red up to 25%, the full colour from 75%, orange between.
        if (percent <= 25F) {
            paint.setColor(ContextCompat.getColor(ctx, R.color.widget_percent_red));
        } else if (percent >= 75F) {
            paint.setColor(ContextCompat.getColor(ctx, R.color.widget_battery_percent));
        } else {
            paint.setColor(ContextCompat.getColor(ctx, R.color.widget_percent_orange));
        }
        int size = DensityUtils.dpToPx(36.0F);
        Bitmap ring = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
        // A stroke is centred on its path, so insetting by half its width keeps the ring inside
        // the bitmap and unclipped.
        float inset = paint.getStrokeWidth() / 2.0F;
        // Starts at -90 degrees, which is 12 o'clock since Canvas angles run clockwise from 3
        // o'clock. It sweeps in proportion to the level: 50 gives 180 degrees.
        new Canvas(ring).drawArc(inset, inset, size - inset, size - inset, -90.0F, percent * 360.0F / 100.0F, false, paint);
        remoteViews.setImageViewBitmap(R.id.iv_battery_percent, ring);
        // The cast truncates, so 87.9 shows as "87%".
        remoteViews.setTextViewText(R.id.tv_percentage, (int) percent + "%");

        Intent intent = new Intent(ctx, LandingActivity.class);
        intent.setAction("jump_feature");
        intent.putExtra("from_ui", "Widget");
        intent.putExtra("to_feature", "battery_info");
        Bundle bundle = new Bundle();
        bundle.putString("widget_type", "EstimatedBattery");
        intent.putExtra("params", bundle);
        // An activity started from a non-Activity context needs its own task.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A fresh random request code keeps this PendingIntent from matching an existing one.
        // Without FLAG_UPDATE_CURRENT, a match would be reused with its old extras.
        remoteViews.setOnClickPendingIntent(R.id.v_root, PendingIntent.getActivity(ctx, new Random().nextInt(), intent, PendingIntent.FLAG_IMMUTABLE));
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }
}
