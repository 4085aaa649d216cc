package callback;

import services.ServiceStarter;

import toolbarhelper.ToolbarNotificationEnabler;

/** Logs whether the toolbar service could be started after the toolbar was switched on. */
public final class StartServiceCallback implements ServiceStarter.ServiceCallback {
    @Override
    public void onStarted(boolean success) {
        ToolbarNotificationEnabler.logger.info("startToolbarService, success: " + success);
    }
}
