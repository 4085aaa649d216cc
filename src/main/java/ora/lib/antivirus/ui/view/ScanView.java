/*
 * Horizontal row of four ScanItemView children with privacy, virus, malware and file icons, each
 * taking an equal share of the width. getScanItem returns one of them by position.
 */
package ora.lib.antivirus.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import antivirus.security.clean.master.battery.ora.R;

import widgets.ScanItemView;

public class ScanView extends LinearLayout {

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setOrientation(HORIZONTAL);
        // A width of 0 with weight 1 splits the row evenly, so each of the four children gets a
        // quarter of the width. The same params object is passed to all four addView calls.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);

        ScanItemView privacyItem = new ScanItemView(context);
        privacyItem.icon.setImageResource(R.drawable.ic_vector_privacy);

        ScanItemView virusItem = new ScanItemView(context);
        virusItem.icon.setImageResource(R.drawable.ic_vector_virus);

        ScanItemView malwareItem = new ScanItemView(context);
        malwareItem.icon.setImageResource(R.drawable.ic_vector_malware);

        ScanItemView fileItem = new ScanItemView(context);
        fileItem.icon.setImageResource(R.drawable.ic_vector_file);

        addView(privacyItem, params);
        addView(virusItem, params);
        addView(malwareItem, params);
        addView(fileItem, params);
    }

    public final ScanItemView getScanItem(int index) {
        // The positions, in the order added, are 0 privacy, 1 virus, 2 malware and 3 file. An
        // index of 4 or more throws IllegalArgumentException.
        if (index >= getChildCount()) {
            throw new IllegalArgumentException("index out of range, index: " + index + ", childCount: " + getChildCount());
        }

        return (ScanItemView) getChildAt(index);
    }
}
