package widget;

import android.content.Context;
import android.widget.FrameLayout;

/** A frame that an ad view sizes to keep the aspect ratio of its content. */
public class BaseAspectView extends FrameLayout {
    public BaseAspectView(Context context) {
        super(context);
    }
}
