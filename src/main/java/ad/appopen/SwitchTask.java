/*
 * Runnable whose mode picks the target's type and its action. Mode 0 triggers an AdManager's
 * secondary ad load, and modes 1 and 2 forward to static calls on their targets. Mode 3 refreshes
 * a ResultPresenter, and any higher mode reapplies theme colors to a home fragment's segment
 * control. The second constructor always builds mode 3 around the given result presenter.
 */
package ad.appopen;

import com.ironsource.x2_2;

import app.home.HomeFragment;

import feedback.FeedbackController;
import feedback.ResultPresenter;

import ora.lib.networktraffic.ui.view.SegmentControl;
import ora.security.ui.view.HomePrimaryView;

import segment.SegmentItem;

import config.ThemeConfig;

public final class SwitchTask implements Runnable {
    public final int mode;
    public final Object target;

    public SwitchTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object target = this.target;

        switch (mode) {
            case 0:
                ((AdManager) target).triggerSecondaryAdsLoad();
                break;

            case 1:
                com.applovin.impl.adview.a_2.l((com.applovin.impl.adview.a_2) target);
                break;
            case 2:
                x2_2.M((x2_2) target);
                break;
            case 3:
                ((ResultPresenter) target).refresh();
                break;
            default:
                HomePrimaryView homePrimaryView = ((HomeFragment) target).primaryView;
                SegmentControl segmentControl = homePrimaryView.segmentControl;
                int size = segmentControl.buttons.size();
                SegmentItem secondItem = null;
                SegmentItem firstItem;
                // An empty button list leaves both items null, and a list of one leaves only the
                // second null.
                if (size <= 0) {
                    firstItem = null;
                } else {
                    firstItem = (SegmentItem) segmentControl.buttons.get(0);
                }

                int i = 1;
                if (i < segmentControl.buttons.size()) {
                    secondItem = (SegmentItem) segmentControl.buttons.get(i);
                }

                // Re-apply the theme colors to the first two segments
                if (firstItem != null && secondItem != null) {
                    // Colors are applied only when at least two buttons exist; any buttons beyond
                    // the second are left untouched.
                    ThemeConfig themeConfig = ThemeConfig.getInstance(homePrimaryView.getContext());

                    int primaryColor = themeConfig.getPrimaryColor();
                    int secondaryColor = themeConfig.getSecondaryColor();
                    // The first segment gets the theme's primary color and the second the
                    // secondary color, each passed through the view's resolveColor.
                    firstItem.setSelectedTextColor(homePrimaryView.resolveColor(primaryColor));
                    // Each item's selection flag is set back to its current value, so the
                    // selection stays as it was while the new text color is in place.
                    firstItem.setIsSelected(firstItem.getIsSelected());
                    secondItem.setSelectedTextColor(homePrimaryView.resolveColor(secondaryColor));
                    secondItem.setIsSelected(secondItem.getIsSelected());
                    break;
                } else {
                    break;
                }
        }
    }

    public SwitchTask(FeedbackController.ListenerBuilder listenerBuilder, ResultPresenter resultPresenter) {
        this.mode = 3;
        this.target = resultPresenter;
    }
}
