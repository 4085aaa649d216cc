package ora.lib.antivirus.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout that keeps item animations on when rows are removed from the middle of the
 * threat list (predictive item animations).
 */
public class PreserverAnimationLinearLayoutManager extends LinearLayoutManager {
    public PreserverAnimationLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }
}
