package app.beforeafter;

import ora.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterSlider;

/** The slider's listener; owner is the compare view whose images follow the slider. */
public class CompareViewSlideListener implements BeforeAfterSlider.OnSlideListener {
    public final Object owner;

    public CompareViewSlideListener(Object owner) {
        this.owner = owner;
    }
}
