/*
 * Screen that previews four home-screen widgets (storage usage, battery info, battery current and
 * estimated battery) and offers an add button for each. Each add button shares one click listener
 * with its preview. refreshWidgets repaints the three battery previews from BatteryMonitor and
 * BatteryStatsCollector, drawing rings, bars and charts into bitmaps, and ends by posting a
 * delayed task on the main handler. Widget events arrive through EventBus only between onStart and
 * onStop. requestPinWidget chooses between the platform pin request and the manual guide screen.
 */
package ora.lib.widget.activity;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import org.greenrobot.eventbus.EventBus;
import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import app.battery.BatteryMonitor;
import app.battery.BatteryStatsCollector;

import batterywidget.AddBatteryCurrentWidgetClickListener;
import batterywidget.AddEstimatedBatteryWidgetClickListener;

import app.ui.callback.TitleBarOrManualGuideClickListener;

import com.bumptech.glide.m_2;
import com.ralrero.protobuf.i0_2;
import com.ironsource.di_2;
import com.welvelix.common.ui.view.TitleBar;

import utils.DensityUtils;

import java.util.List;
import java.util.Locale;

import more.MoreClickListener;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.widget.view.BatteryCurrentWidgetView;
import ora.lib.widget.view.BatteryInfoWidgetView;
import ora.lib.widget.view.EstimatedBatteryWidgetView;
import ora.lib.widget.view.StorageUsageWidgetView;

import org.greenrobot.eventbus.ThreadMode;

import app.recentapp.ui.StatisticsClickListener;

import td0.j_2;

import ua.e_2;

import app.util.NullSafeCollections;
import app.util.SpannableTextBuilder;

import widgetaction.AddCleanWidgetClickListener;
import widgetaction.WidgetLayoutListener;

import widgetevent.WidgetEvent;

import chart.BatteryChartView;
import widgetview.BatteryIconLoadListener;

public class WidgetFunctionActivity extends AppBaseActivity<AppView> {

    public final static int INITIAL_VALUE = 0;

    /**
     * Handler on the main looper used for the delayed post at the end of refreshWidgets; onDestroy
     * drops everything queued on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public StorageUsageWidgetView storageUsageWidget;
    public BatteryInfoWidgetView batteryInfoWidget;
    public BatteryCurrentWidgetView batteryCurrentWidget;
    public EstimatedBatteryWidgetView estimatedBatteryWidget;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_function);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.a_2 titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.d(R.string.title_widget);
        titleBarConfigure.f(new TitleBarOrManualGuideClickListener(this, 2));
        titleBarConfigure.a();

        TextView moreButton = findViewById(R.id.btn_more);
        // An alpha of 25 out of 255 leaves the button background at about 10 percent opacity.
        moreButton.getBackground().setAlpha(25);
        moreButton.setOnClickListener(new MoreClickListener(this, 2));

        estimatedBatteryWidget = findViewById(R.id.v_estimated_battery_widget);
        batteryCurrentWidget = findViewById(R.id.v_battery_current_widget);
        batteryInfoWidget = findViewById(R.id.v_battery_info_widget);

        storageUsageWidget = findViewById(R.id.v_storage_usage_widget_preview);
        View addCleanWidgetButton = findViewById(R.id.btn_add_clean_widget);
        View addBatteryInfoWidgetButton = findViewById(R.id.btn_add_battery_info_widget);
        View addBatteryCurrentWidgetButton = findViewById(R.id.btn_add_battery_current_widget);
        View addEstimatedBatteryWidgetButton = findViewById(R.id.btn_add_estimated_battery_widget);

        // The same listener instance goes on the button and on the preview, so tapping either one
        // behaves the same way.
        final View.OnClickListener cleanListener = new AddCleanWidgetClickListener(this, 0);
        addCleanWidgetButton.setOnClickListener(cleanListener);
        storageUsageWidget.setOnClickListener(cleanListener);

        final View.OnClickListener batteryInfoListener = new StatisticsClickListener(this, 2);
        addBatteryInfoWidgetButton.setOnClickListener(batteryInfoListener);
        batteryInfoWidget.setOnClickListener(batteryInfoListener);

        final View.OnClickListener batteryCurrentListener = new AddBatteryCurrentWidgetClickListener(this, 4);
        addBatteryCurrentWidgetButton.setOnClickListener(batteryCurrentListener);
        batteryCurrentWidget.setOnClickListener(batteryCurrentListener);

        final View.OnClickListener estimatedListener = new AddEstimatedBatteryWidgetClickListener(this, 2);
        addEstimatedBatteryWidgetButton.setOnClickListener(estimatedListener);
        estimatedBatteryWidget.setOnClickListener(estimatedListener);

        // A global layout listener on the estimated battery preview is attached last, after all
        // four preview fields are set.
        estimatedBatteryWidget.getViewTreeObserver().addOnGlobalLayoutListener(new WidgetLayoutListener(this));
    }

    @Override
    public final void onDestroy() {
        // Removing all callbacks with a null token stops the delayed post from refreshWidgets from
        // running against a destroyed activity.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        // Registering in onStart and unregistering in onStop pair up, so events are only received
        // while the screen is visible.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onWidgetEvent(WidgetEvent event) {
        // action must be non-null, since a switch on a null String throws NullPointerException.
        // Actions other than the two cases pass through with no effect.
        String action = event.action;
        switch (action) {
            case AppWidgetManager.ACTION_APPWIDGET_ENABLED:
                Toast.makeText(this, getString(R.string.toast_added_successfully), Toast.LENGTH_SHORT).show();
                break;
            case AppWidgetManager.ACTION_APPWIDGET_DELETED:
                // Nothing to do.
                break;
        }
    }

    /**
     * Runs the pin request where the launcher supports widget pinning, otherwise opens the manual guide.
     */
    public final void requestPinWidget(Runnable pinRunnable) {
        Context context = this;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // The version check comes first because isRequestPinAppWidgetSupported exists only from
        // API 26 (Android O). Older devices, and launchers without pin support, get the manual
        // guide instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appWidgetManager.isRequestPinAppWidgetSupported()) {
            pinRunnable.run();
        } else {
            Intent intent = new Intent(context, WidgetManualGuideActivity.class);
            startActivity(intent);
        }
    }

    public final void refreshWidgets() {
        EstimatedBatteryWidgetView estimatedView = this.estimatedBatteryWidget;
        BatteryMonitor batteryMonitor = BatteryMonitor.getInstance(estimatedView.getContext());
        boolean isCharging = batteryMonitor.isCharging();
        // The label text depends on the charging state, and the time below comes from a different
        // source for each state.
        estimatedView.batteryLabel.setText(estimatedView.getContext().getString(isCharging ? R.string.keep_text_tip_charging : R.string.keep_text_tip_not_charging));
        long remainingTime;
        if (isCharging) {
            // While charging, the time comes from getRandomizedChargeTime; otherwise it comes from
            // drainTimeMillis. Both are in milliseconds.
            remainingTime = batteryMonitor.getRandomizedChargeTime();
        } else {
            remainingTime = batteryMonitor.drainTimeMillis;
        }
        // Locale.US keeps the zero-padded digits in ASCII whatever the device language is.
        Locale locale = Locale.US;
        // Example: 5,430,000 ms gives 1 whole hour (3,600,000 ms) and a remainder of 1,830,000 ms,
        // which is 30 minutes, formatted as "01" and "30". Values of 100 hours or more print with
        // three digits, because %02d only pads.
        String hours = String.format(locale, "%02d", Long.valueOf(remainingTime / 3600000L));
        String minutes = String.format(locale, "%02d", Long.valueOf(remainingTime % 3600000L / 60000L));
        SpannableTextBuilder timeBuilder = SpannableTextBuilder.of(estimatedView.batteryTime);
        timeBuilder.append(hours);
        timeBuilder.setTextSize(18);
        timeBuilder.bold = true;
        timeBuilder.append(" h  ");
        timeBuilder.setTextSize(12);
        timeBuilder.append(minutes);
        timeBuilder.setTextSize(18);
        timeBuilder.bold = true;
        timeBuilder.append(" m");
        timeBuilder.setTextSize(12);
        timeBuilder.apply();
        float percent = batteryMonitor.getBatteryLevel();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPx(3.0F));
        paint.setStrokeCap(Paint.Cap.ROUND);
        int ringWidth = DensityUtils.dpToPx(36.0F);
        int ringHeight = DensityUtils.dpToPx(36.0F);
        // ARGB_4444 is reused for every bitmap in this method. It keeps an alpha channel, so
        // unpainted areas stay transparent.
        Bitmap.Config config = Bitmap.Config.ARGB_4444;
        Bitmap ringBitmap = Bitmap.createBitmap(ringWidth, ringHeight, config);
        // The arc drawn below is inset by half the stroke width on every side, so the 3 dp stroke
        // stays inside the 36 dp bitmap. Its sweep is percent times 3.6 degrees, so 50 percent
        // gives 180 degrees.
        Canvas ringCanvas = new Canvas(ringBitmap);
        // The colour is chosen by comparing percent with 25 and 75.
        if (percent <= 25.0F) {
            // Example: 25 gives red, 60 gives orange, and 75 or above uses the
            // widget_battery_percent colour.
            paint.setColor(ContextCompat.getColor(estimatedView.getContext(), R.color.widget_percent_red));
        } else if (percent >= 75.0F) {
            paint.setColor(ContextCompat.getColor(estimatedView.getContext(), R.color.widget_battery_percent));
        } else {
            paint.setColor(ContextCompat.getColor(estimatedView.getContext(), R.color.widget_percent_orange));
        }
        // Arc starts at the top and grows clockwise with the battery level
        ringCanvas.drawArc(paint.getStrokeWidth() / 2.0F, paint.getStrokeWidth() / 2.0F,
                ringBitmap.getWidth() - paint.getStrokeWidth() / 2.0F, ringBitmap.getHeight() - paint.getStrokeWidth() / 2.0F,
                -90.0F, percent * 360.0F / 100.0F, false, paint);
        estimatedView.batteryPercentIcon.setImageBitmap(ringBitmap);

        BatteryCurrentWidgetView currentView = this.batteryCurrentWidget;
        // A null sample list skips both the text and the chart for this preview, which keep their
        // previous content.
        List<Float> currentHistory = BatteryStatsCollector.getInstance().getSampleValues(0);
        if (currentHistory != null) {
            // Only the last 15 samples are used for the current value
            List<Float> recentCurrents;
            if (currentHistory.size() > 15) {
                // With 40 samples the window is indices 25 to 39; with 15 or fewer samples the
                // whole list is used.
                recentCurrents = currentHistory.subList(currentHistory.size() - 15, currentHistory.size());
            } else {
                recentCurrents = currentHistory;
            }
            // An empty window gives 0. The value is then cut to an int, so 352.9 shows as 352 and
            // -120.7 shows as -120.
            float latestCurrent = NullSafeCollections.isEmpty(recentCurrents) ? 0.0F : ((Float) i0_2.a(1, recentCurrents)).floatValue();
            SpannableTextBuilder currentBuilder = SpannableTextBuilder.of(currentView.realtimeMa);
            currentBuilder.append(String.valueOf((int) latestCurrent));
            currentBuilder.bold = true;
            currentBuilder.setTextSize(18);
            currentBuilder.append(" mA");
            currentBuilder.setTextSize(12);
            currentBuilder.apply();
            int chartWidth = DensityUtils.dpToPx(40.0F);
            int chartHeight = DensityUtils.dpToPx(31.0F);
            Bitmap chartBitmap = Bitmap.createBitmap(chartWidth, chartHeight, config);
            Canvas chartCanvas = new Canvas(chartBitmap);
            BatteryChartView chartView = new BatteryChartView(currentView.getContext());
            chartView.setSize(chartWidth, chartHeight);
            // The chart receives the full history, not the 15-sample window used for the number.
            chartView.setData(currentHistory);
            chartView.draw(chartCanvas);
            currentView.currentIcon.setImageBitmap(chartBitmap);
        }

        BatteryInfoWidgetView infoView = this.batteryInfoWidget;
        // The info preview reads the monitor again and repeats the label and time formatting done
        // for the estimated preview.
        BatteryMonitor infoBatteryMonitor = BatteryMonitor.getInstance(infoView.getContext());
        boolean infoCharging = infoBatteryMonitor.isCharging();
        infoView.batteryLabel.setText(infoView.getContext().getString(infoCharging ? R.string.keep_text_tip_charging : R.string.keep_text_tip_not_charging));
        long infoRemainingTime;
        if (infoCharging) {
            infoRemainingTime = infoBatteryMonitor.getRandomizedChargeTime();
        } else {
            infoRemainingTime = infoBatteryMonitor.drainTimeMillis;
        }
        String infoHours = String.format(locale, "%02d", Long.valueOf(infoRemainingTime / 3600000L));
        String infoMinutes = String.format(locale, "%02d", Long.valueOf(infoRemainingTime % 3600000L / 60000L));
        SpannableTextBuilder infoTimeBuilder = SpannableTextBuilder.of(infoView.batteryTime);
        infoTimeBuilder.append(infoHours);
        infoTimeBuilder.setTextSize(18);
        infoTimeBuilder.bold = true;
        infoTimeBuilder.append(" h  ");
        infoTimeBuilder.setTextSize(12);
        infoTimeBuilder.append(infoMinutes);
        infoTimeBuilder.setTextSize(18);
        infoTimeBuilder.bold = true;
        infoTimeBuilder.append(" m");
        infoTimeBuilder.setTextSize(12);
        infoTimeBuilder.apply();
        // The sample list is fetched again with the same argument. A null list skips the current
        // text, level bar and chart for this preview.
        List<Float> infoCurrentHistory = BatteryStatsCollector.getInstance().getSampleValues(0);
        if (infoCurrentHistory != null) {
            List<Float> infoRecentCurrents;
            if (infoCurrentHistory.size() > 15) {
                infoRecentCurrents = infoCurrentHistory.subList(infoCurrentHistory.size() - 15, infoCurrentHistory.size());
            } else {
                infoRecentCurrents = infoCurrentHistory;
            }
            float infoLatestCurrent = NullSafeCollections.isEmpty(infoRecentCurrents) ? 0.0F : ((Float) i0_2.a(1, infoRecentCurrents)).floatValue();
            SpannableTextBuilder infoCurrentBuilder = SpannableTextBuilder.of(infoView.realtimeMa);
            infoCurrentBuilder.append(String.valueOf((int) infoLatestCurrent));
            infoCurrentBuilder.bold = true;
            infoCurrentBuilder.setTextSize(18);
            infoCurrentBuilder.append(" mA");
            infoCurrentBuilder.setTextSize(12);
            infoCurrentBuilder.apply();
            Paint levelPaint = new Paint();
            int levelWidth = DensityUtils.dpToPx(97.0F);
            int levelHeight = DensityUtils.dpToPx(40.0F);
            Bitmap levelBitmap = Bitmap.createBitmap(levelWidth, levelHeight, config);
            float infoPercent = infoBatteryMonitor.getBatteryLevel();
            if (infoPercent <= 25.0F) {
                levelPaint.setColor(ContextCompat.getColor(infoView.getContext(), R.color.widget_percent_red));
            } else if (infoPercent >= 75.0F) {
                levelPaint.setColor(ContextCompat.getColor(infoView.getContext(), R.color.widget_battery_percent));
            } else {
                levelPaint.setColor(ContextCompat.getColor(infoView.getContext(), R.color.widget_percent_orange));
            }
            // The bar width scales with the level, starting from the left edge: at 40 percent of a
            // 97 dp bitmap it is 38.8 dp wide. The colour thresholds match the ring above.
            new Canvas(levelBitmap).drawRect(0.0F, 0.0F, levelBitmap.getWidth() * infoPercent / 100.0F, levelBitmap.getHeight(), levelPaint);
            Bitmap maskedBitmap = Bitmap.createBitmap(levelBitmap.getWidth(), levelBitmap.getHeight(), levelBitmap.getConfig());
            Canvas maskedCanvas = new Canvas(maskedBitmap);
            // Resetting clears the colour, so the bar is copied into the second bitmap with a
            // plain paint before DST_ATOP is set.
            levelPaint.reset();
            maskedCanvas.drawBitmap(levelBitmap, 0.0F, 0.0F, levelPaint);
            // With DST_ATOP, a shape drawn with this paint keeps the existing bar pixels where the
            // shape is opaque, fills the rest of the shape with its own colour, and clears
            // everything outside it.
            levelPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
            m_2<Bitmap> iconRequest = com.bumptech.glide.c_2.d(infoView.getContext()).e().T(R.drawable.ic_vector_battery_widget);
            // The battery icon drawable is requested. BatteryIconLoadListener is given the
            // preview, the level bitmap size, the masked canvas, the DST_ATOP paint and the masked
            // bitmap.
            iconRequest.O(new BatteryIconLoadListener(infoView, levelWidth, levelHeight, maskedCanvas, levelPaint, maskedBitmap), null, iconRequest, e_2.a);
            int chartWidth;
            // Before layout the measured width is 0, so a 114 dp fallback is used. Once the
            // preview is measured, 178 dp is subtracted, so a 300 dp preview gives a 122 dp chart.
            if (infoView.getMeasuredWidth() > 0) {
                chartWidth = infoView.getMeasuredWidth() - DensityUtils.dpToPx(178.0F);
            } else {
                chartWidth = DensityUtils.dpToPx(114.0F);
            }
            int chartHeight = DensityUtils.dpToPx(61.0F);
            Bitmap chartBitmap = Bitmap.createBitmap(chartWidth, chartHeight, config);
            Canvas chartCanvas = new Canvas(chartBitmap);
            BatteryChartView chartView = new BatteryChartView(infoView.getContext());
            chartView.setSize(chartWidth, chartHeight);
            chartView.setData(infoCurrentHistory);
            chartView.draw(chartCanvas);
            infoView.currentIcon.setImageBitmap(chartBitmap);
        }

        di_2 task = new di_2(this, 1);
        // Posted last, 5 seconds after this refresh; onDestroy removes it if it is still pending.
        mainHandler.postDelayed(task, 5000L);
    }
}
