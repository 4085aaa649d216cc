/*
 * Builds a fixed grid of four battery info cells and lets callers fill in each cell's value by
 * key. The constructor inflates the container layout into this view. It then adds two cells to
 * each of its two rows through addInfoItem, which gives each cell its icon and title and registers
 * it under keys 0 to 3. setInfoValue later finds a cell by key and writes only its status text, so
 * the icons and titles set at construction stay as they are.
 */
package ora.lib.battery.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import java.util.HashMap;

public class BatteryInfoGridView extends LinearLayout {
    /**
     * Maps each integer key given to addInfoItem to its inflated cell view; a repeated key
     * replaces the earlier entry.
     */
    public final HashMap itemViews;

    public BatteryInfoGridView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.itemViews = new HashMap<>(4);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout to this view, so line_1 and line_2
        // are found inside it.
        View rootView = inflater.inflate(R.layout.view_battery_infos, this);
        LinearLayout line1 = (LinearLayout) rootView.findViewById(R.id.line_1);
        LinearLayout line2 = (LinearLayout) rootView.findViewById(R.id.line_2);
        addInfoItem(inflater, line1, 0, R.drawable.ic_vector_battery_info_health,
                context.getString(R.string.title_battery_info_health));
        addInfoItem(inflater, line1, 1, R.drawable.ic_vector_battery_info_capacity,
                context.getString(R.string.title_battery_info_capacity));
        addInfoItem(inflater, line2, 2, R.drawable.ic_vector_battery_info_type,
                context.getString(R.string.title_battery_info_type));
        addInfoItem(inflater, line2, 3, R.drawable.ic_vector_battery_info_voltage,
                context.getString(R.string.title_battery_info_voltage));
    }

    /**
     * The cell is inflated without attaching (false) and then added to parent explicitly. Its
     * status TextView is kept in an InfoHolder set as the view's tag, which is how setInfoValue
     * reaches it without another lookup.
     */
    public final void addInfoItem(LayoutInflater inflater, LinearLayout parent, int key, int iconRes, String title) {
        View itemView = inflater.inflate(R.layout.view_battery_info_item, parent, false);
        ImageView iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        TextView statusView = (TextView) itemView.findViewById(R.id.tv_info_status);
        TextView titleView = (TextView) itemView.findViewById(R.id.tv_info_title);
        iconView.setImageResource(iconRes);
        titleView.setText(title);
        parent.addView(itemView);
        BatteryInfoGridView.InfoHolder holder = new BatteryInfoGridView.InfoHolder();
        holder.valueView = statusView;
        itemView.setTag(holder);
        itemViews.put(key, itemView);
    }

    public final void setInfoValue(int key, String value) {
        View itemView = (View) itemViews.get(key);
        // Keys never registered by addInfoItem are ignored rather than raising an error.
        if (itemView == null) {
            return;
        }
        BatteryInfoGridView.InfoHolder holder = (BatteryInfoGridView.InfoHolder) itemView.getTag();
        holder.valueView.setText(value);
    }

    public static final class InfoHolder {
        public TextView valueView;
    }
}
