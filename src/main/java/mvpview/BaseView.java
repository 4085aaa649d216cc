package mvpview;

import android.content.Context;

/**
 * View side of a screen contract: the screen (activity or fragment) that a presenter drives.
 */
public interface BaseView extends MvpView {
    Context getContext();
}
