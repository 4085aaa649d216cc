package toolbartasks;

import ora.lib.toolbar.service.ToolbarService;

import statemonitor.StateChangeListener;

/**
 * Device-state listener of the notification toolbar: every state change rebuilds the toolbar
 * notification on the main thread.
 */
public final class StateListener implements StateChangeListener {
    public final ToolbarService service;

    public StateListener(ToolbarService service) {
        this.service = service;
    }

    @Override
    public void onStateChanged() {
        service.mMainThreadHandler.post(service::refreshNotification);
    }
}
