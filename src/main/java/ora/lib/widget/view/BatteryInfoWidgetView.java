/*
 * FrameLayout hosting the battery info widget layout. The constructor inflates it and keeps five
 * child views as public final fields: the label, time and realtime text views, plus the battery
 * and current icons, ready for callers to fill.
 */
package ora.lib.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

public class BatteryInfoWidgetView extends FrameLayout {

    public final ImageView batteryIcon;
    public final TextView batteryLabel;
    public final TextView batteryTime;
    public final ImageView currentIcon;
    public final TextView realtimeMa;
    public static final int defaultValue = 0;

    public BatteryInfoWidgetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout is inflated into this view with attachToRoot true, and each lookup below
        // returns null if the layout lacks that id.
        final View inflate = LayoutInflater.from(context).inflate(R.layout.keep_widget_battery_info, this, true);
        this.batteryLabel = (TextView) inflate.findViewById(R.id.tv_battery_label);
        this.batteryTime = (TextView) inflate.findViewById(R.id.tv_battery_time);
        this.realtimeMa = (TextView) inflate.findViewById(R.id.tv_realtime_ma);
        this.batteryIcon = (ImageView) inflate.findViewById(R.id.iv_battery);
        this.currentIcon = (ImageView) inflate.findViewById(R.id.iv_current);
    }

}
