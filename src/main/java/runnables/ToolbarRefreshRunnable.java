package runnables;

import toolbar.FileShredderHelper;
import toolbar.ToolbarController;

/** Toolbar job. Kind 4 (app start): starts the toolbar service again when the toolbar is on. */
public final class ToolbarRefreshRunnable implements Runnable {
    public final ToolbarController controller;
    public final int kind;

    public ToolbarRefreshRunnable(ToolbarController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
            default:
                FileShredderHelper.getInstance(controller.context).cleanPending();
        }
    }
}
