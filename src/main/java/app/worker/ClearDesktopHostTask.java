package app.worker;

import app.browser.DesktopModeManager;

/**
 * Background step chosen by kind. Kind 1 (target: the desktop mode manager, arg: a host) deletes
 * the host's "desktop_mode" rows; the in-memory set is not touched here.
 */
public final class ClearDesktopHostTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ClearDesktopHostTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        DesktopModeManager manager = (DesktopModeManager) target;
        manager.desktopModeStore.openHelper.getWritableDatabase().delete("desktop_mode", "host=?", new String[]{(String) arg});
    }
}
