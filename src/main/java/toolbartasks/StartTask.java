package toolbartasks;

import ora.lib.toolbar.service.ToolbarService;

import statecontrol.StateController;

/**
 * Queued once the toolbar notification is in the foreground: pushes the current device state to
 * the listeners, so the notification gets its network speed and hints without waiting for a change.
 */
public final class StartTask implements Runnable {
    public final ToolbarService service;
    public final int kind;

    public StartTask(ToolbarService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        StateController.getInstance(service).update();
    }
}
