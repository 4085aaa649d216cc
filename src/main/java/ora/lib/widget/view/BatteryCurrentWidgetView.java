/*
 * FrameLayout that inflates the battery current widget layout into itself and exposes the icon and
 * realtime text view as final fields for callers to fill.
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

public class BatteryCurrentWidgetView extends FrameLayout {
    public final ImageView currentIcon;
    public final TextView realtimeMa;
    public static final int defaultValue = 0;

    public BatteryCurrentWidgetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // attachToRoot is true, so the returned view is this layout and the lookups below search
        // its inflated children.
        final View inflate = LayoutInflater.from(context).inflate(R.layout.keep_battery_current_widget, this, true);
        this.realtimeMa = (TextView) inflate.findViewById(R.id.tv_realtime_ma);
        this.currentIcon = (ImageView) inflate.findViewById(R.id.iv_current);
    }
}
