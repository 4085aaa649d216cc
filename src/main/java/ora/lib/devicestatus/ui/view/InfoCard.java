/*
 * Card view that inflates its own title, icon, item list and action button, then lets callers
 * append label/value rows and later change a row's value by an integer key. addItem tags each row
 * with an ItemTag holding the key and its value view, and setItemValue scans those tags to find
 * the row to update.
 */
package ora.lib.devicestatus.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import antivirus.security.clean.master.battery.ora.R;

public class InfoCard extends CardView {
    public final Button actionButton;
    public final ImageView iconView;
    public final ViewGroup itemsLayout;
    public final TextView titleView;

    public static final class ItemTag {
        public int key;
        public TextView valueView;
    }

    public InfoCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_device_status_info_card, this);
        this.titleView = (TextView) inflate.findViewById(R.id.tv_title);
        this.iconView = (ImageView) inflate.findViewById(R.id.iv_icon);
        this.itemsLayout = (ViewGroup) inflate.findViewById(R.id.ll_items);
        this.actionButton = (Button) inflate.findViewById(R.id.btn_action);
    }

    public final void addItem(int key, String label, String value) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.list_item_device_status_info, this.itemsLayout, false);
        inflate.setTag(Integer.valueOf(key));
        ((TextView) inflate.findViewById(R.id.tv_key)).setText(label);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_value);
        textView.setText(value);
        // A key of -1 leaves only the plain Integer tag, so such rows are display-only and
        // setItemValue never matches them.
        if (key != -1) {
            ItemTag itemTag = new ItemTag();
            itemTag.key = key;
            itemTag.valueView = textView;
            inflate.setTag(itemTag);
        }
        this.itemsLayout.addView(inflate);
    }

    /**
     * Walks the rows in insertion order and updates only the first one whose key matches. If
     * several rows share a key the later ones keep their text, and an unknown key changes nothing.
     */
    public final void setItemValue(int key, String value) {
        int childCount = this.itemsLayout.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = this.itemsLayout.getChildAt(index);
            if (childAt.getTag() instanceof ItemTag) {
                ItemTag itemTag = (ItemTag) childAt.getTag();
                if (itemTag.key == key) {
                    itemTag.valueView.setText(value);
                    return;
                }
            }
        }
    }
}
