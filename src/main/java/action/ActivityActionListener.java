package action;

import android.view.View;

import config.NotificationCleanConfig;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity;
import ora.lib.telsara.ui.presenter.TelsaRaMainPresenter;

/**
 * Click handler picked by kind. Kind 3: the notification cleaner main screen's "enable" button
 * switches the cleaner on and reloads the junk notification list.
 */
public final class ActivityActionListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        TelsaRaMainActivity activity = (TelsaRaMainActivity) target;
        NotificationCleanConfig.setEnabled(activity, true);
        ((TelsaRaMainPresenter) activity.presenterDelegate.getPresenter()).loadJunkNotifications();
    }
}
