/*
 * FrameLayout wrapping the estimated battery widget layout; it exposes the label and time text
 * views and the battery percent icon as final fields that are assigned once in the constructor.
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

public class EstimatedBatteryWidgetView extends FrameLayout {
    public static final int defaultValue = 0;
    public final TextView batteryLabel;
    public final TextView batteryTime;
    public final ImageView batteryPercentIcon;

    public EstimatedBatteryWidgetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout is attached to this view, so the three fields point at this view's own
        // children rather than at a detached copy.
        final View inflate = LayoutInflater.from(context).inflate(R.layout.keep_estimated_battery_widget, this, true);
        this.batteryLabel = (TextView) inflate.findViewById(R.id.tv_battery_label);
        this.batteryTime = (TextView) inflate.findViewById(R.id.tv_battery_time);
        this.batteryPercentIcon = (ImageView) inflate.findViewById(R.id.iv_battery_percent);
    }

}
