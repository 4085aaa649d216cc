package toolbartasks;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import ora.lib.toolbar.service.ToolbarService;

/** Creates the toolbar's notification channel, of low importance so it makes no sound. */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    public static NotificationChannel create(String name) {
        return new NotificationChannel(ToolbarService.TOOLBAR_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }
}
