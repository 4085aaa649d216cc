/*
 * Runnable that adds one host row to the desktop_mode table of the manager's DesktopModeStore, on
 * whatever thread runs it. The manager's in-memory desktopHosts set is not touched here.
 */
package app.browser;

import android.content.ContentValues;

public final class InsertDesktopHostTask implements Runnable {
    public final DesktopModeManager manager;
    public final String host;

    public InsertDesktopHostTask(DesktopModeManager desktopModeManager, String host) {
        this.manager = desktopModeManager;
        this.host = host;
    }

    @Override
    public final void run() {
        DesktopModeManager desktopModeManager = this.manager;
        String host = this.host;
        ContentValues contentValues = new ContentValues();
        contentValues.put("host", host);
        desktopModeManager.desktopModeStore.openHelper.getWritableDatabase().insert("desktop_mode", null, contentValues);
    }
}
