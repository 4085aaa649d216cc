/*
 * Renders the storage usage widget on the calling thread. updateWidget fills a RemoteViews with
 * used and total storage text, a progress bar drawn to a bitmap, and a button that opens
 * LandingActivity for junk_clean. onUpdate calls it for every id; the other callbacks only log,
 * and enable and disable also report Analytics events.
 */
package ora.lib.widget.provider;

import app.util.SpannableTextBuilder;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import device.AppTaskLauncher;

import java.util.Random;

import ora.lib.main.ui.activity.LandingActivity;
import ora.lib.widget.view.StorageUsageWidgetView;
import ora.lib.widget.view.WidgetHorizontalProgressBar;

import app.lifecycle.Analytics;

import app.core.ThLogger;

public class StorageUsageWidgetProvider extends BaseWidgetProvider {

    public static final ThLogger log = new ThLogger("StorageUsageWidgetProvider");

    public static void updateWidget(int id, AppWidgetManager manager, Context context) {
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.keep_widget_storage_usage);

        // The action, extras and nested params bundle mark the tap as coming from the StorageUsage
        // widget and aimed at junk_clean, so any change to these keys has to match what
        // LandingActivity reads.
        final Intent intent = new Intent(context, LandingActivity.class);
        intent.setAction("jump_feature");
        intent.putExtra("from_ui", "Widget");
        intent.putExtra("to_feature", "junk_clean");
        final Bundle bundle = new Bundle();
        bundle.putString("widget_type", "StorageUsage");
        intent.putExtra("params", bundle);
        // Starting an activity from a non-Activity context, which is what a widget provider
        // normally has, requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A random request code keeps each PendingIntent distinct instead of reusing an earlier
        // match for the same intent, and FLAG_IMMUTABLE is mandatory when targeting Android 12 or
        // later.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, new Random().nextInt(), intent, PendingIntent.FLAG_IMMUTABLE);

        // The progress bar is rendered offscreen and shown in the widget as a bitmap
        final View progressView = LayoutInflater.from(context).inflate(R.layout.keep_widget_progress, null, false);
        ((WidgetHorizontalProgressBar) progressView.findViewById(antivirus.security.clean.master.battery.ora.R.id.progressBar)).setProgress(
                AppTaskLauncher.getUsagePercent(),
                ContextCompat.getDrawable(context, R.drawable.widget_progress_bar_red),
                ContextCompat.getDrawable(context, R.drawable.widget_progress_bar_orange),
                ContextCompat.getDrawable(context, R.drawable.keep_widget_progress_bar_green)
        );
        // UNSPECIFIED lets the progress view take its natural size, and both measure and layout
        // must run before the drawing cache is built, or the bitmap has no size.
        progressView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        progressView.layout(0, 0, progressView.getMeasuredWidth(), progressView.getMeasuredHeight());
        progressView.buildDrawingCache();


        // Used space is total minus free. For example, 5,700,000,000 bytes gives exponent 3, so
        // splitSize yields "5.3" and "G", which are joined here without a space, while formatSize
        // puts a space before its unit.
        final Pair<String, String> storageStringPair = StorageUsageWidgetView.splitSize(AppTaskLauncher.getTotalStorage() - AppTaskLauncher.getFreeStorage());
        final String usedText = storageStringPair.first + storageStringPair.second;
        final String storageTotalText = StorageUsageWidgetView.formatSize(AppTaskLauncher.getTotalStorage());

        // Order matters here: each append is followed by the size and colour meant for that piece,
        // and bold is set only once, after the used amount.
        final SpannableTextBuilder builder = SpannableTextBuilder.of(new TextView(context));
        builder.append(usedText);
        builder.setSize(16);
        builder.bold = true;
        builder.color = ContextCompat.getColor(context, R.color.widget_text_main);
        builder.append("/" + storageTotalText);
        builder.setSize(12);
        builder.color = Color.parseColor("#76767A");
        remoteViews.setTextViewText(R.id.tv_storage_usage, builder.build());
        remoteViews.setTextViewText(R.id.btn_clean, context.getString(R.string.check));
        remoteViews.setTextViewText(R.id.tv_title, context.getString(R.string.storage));
        // The cached bitmap takes the place of the custom progress bar, because RemoteViews cannot
        // host a custom view class.
        remoteViews.setImageViewBitmap(antivirus.security.clean.master.battery.ora.R.id.progress_bar, progressView.getDrawingCache());
        remoteViews.setOnClickPendingIntent(R.id.btn_clean, pendingIntent);
        manager.updateAppWidget(id, remoteViews);
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // Option changes are only logged and do not redraw the widget, unlike in the battery info
        // provider.
        log.debug("==> onAppWidgetOptionsChanged");
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        log.debug("==> onDisabled");
        Analytics.getInstance().logEvent("disable_storage_usage_widget", null);
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        log.debug("==> onEnabled");
        Analytics.getInstance().logEvent("enable_storage_usage_widget", null);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        log.debug("==> onReceive");
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        log.debug("==> onUpdate");
        for (final int appWidgetId : appWidgetIds) {
            updateWidget(appWidgetId, appWidgetManager, context);
        }
    }

}
