package ora.lib.main.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view of the home and battery screens whose content is stretched to at least the full
 * height of the view.
 */
public class FullSizeScrollView extends ScrollView {
    public FullSizeScrollView(Context context) {
        this(context, null);
    }

    public FullSizeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
    }
}
