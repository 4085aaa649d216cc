/*
 * Turns off the "Notification4NC" flag through ScreenLauncher each time it runs.
 */
package telsara.listener;

import launcher.ScreenLauncher;

public final class NotificationFlagSetter implements Runnable {
    @Override
    public final void run() {
        ScreenLauncher.setFlag("Notification4NC", false);
    }
}
