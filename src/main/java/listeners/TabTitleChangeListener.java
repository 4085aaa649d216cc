/*
 * Recolours one permission manager tab title as the pager selects or leaves its tab; both
 * callbacks act on the single TextView given at construction.
 */
package listeners;

import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;
import pagertitle.PagerTitleView;

/** Colours a permission manager tab title: the primary colour when selected, gray otherwise. */
public final class TabTitleChangeListener implements PagerTitleView.OnTitleChangeListener {
    public final TextView titleView;

    public TabTitleChangeListener(TextView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void showSortOrder(int selectedPosition) {
        // The selected position is not consulted: any call paints this title in the primary
        // colour, whichever tab it names.
        titleView.setTextColor(titleView.getContext().getColor(R.color.colorPrimary));
    }

    @Override
    public void showUnselected() {
        titleView.setTextColor(titleView.getContext().getColor(R.color.th_text_gray));
    }
}
