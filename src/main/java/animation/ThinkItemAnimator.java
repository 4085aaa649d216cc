package animation;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The list animator of the app's lists: the default add, remove and move animations, without the
 * cross-fade on changed rows (a row that only changes its check box or size redraws in place).
 */
public class ThinkItemAnimator extends DefaultItemAnimator {
    public ThinkItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
