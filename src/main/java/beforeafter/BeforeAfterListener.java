package beforeafter;

import app.beforeafter.CompareViewSlideListener;
import ora.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterCompareView;

/** Links a compare view's slider to the view: moving the slider moves the split of the two images. */
public final class BeforeAfterListener extends CompareViewSlideListener {
    public BeforeAfterListener(BeforeAfterCompareView compareView) {
        super(compareView);
    }
}
