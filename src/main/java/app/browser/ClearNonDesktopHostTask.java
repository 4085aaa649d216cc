/*
 * Runnable that deletes every row for one host from the non_desktop_mode table of the manager's
 * NonDesktopModeStore. It changes only the database, not the manager's in-memory host sets.
 */
package app.browser;

import app.browserdata.NonDesktopModeStore;

public final class ClearNonDesktopHostTask implements Runnable {
    public final DesktopModeManager manager;
    public final String host;

    public ClearNonDesktopHostTask(DesktopModeManager desktopModeManager, String host) {
        this.manager = desktopModeManager;
        this.host = host;
    }

    @Override
    public final void run() {
        DesktopModeManager desktopModeManager = this.manager;
        String host = this.host;
        NonDesktopModeStore nonDesktopModeStore = desktopModeManager.nonDesktopModeStore;
        // The host is bound as a selection argument, so it is matched as a literal value.
        nonDesktopModeStore.openHelper.getWritableDatabase().delete("non_desktop_mode", "host=?", new String[]{host});
    }
}
