/*
 * Decides for each host whether pages should be requested in desktop mode. It combines a global
 * default from the secure_browser preferences with two in-memory host sets. With the default off,
 * only hosts in desktopHosts qualify; with it on, every host qualifies except those in
 * nonDesktopHosts. The sets are read under the read side of a shared read/write lock, and context
 * and the two stores are public fields that the constructor does not set.
 */
package app.browser;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.browserdata.DesktopModeStore;
import app.browserdata.NonDesktopModeStore;

import java.util.HashSet;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class DesktopModeManager {
    public static volatile DesktopModeManager instance;
    public final Lock readLock;
    public final Lock writeLock;
    public Context context;
    public DesktopModeStore desktopModeStore;
    public final HashSet desktopHosts = new HashSet();
    public final HashSet nonDesktopHosts = new HashSet();
    public NonDesktopModeStore nonDesktopModeStore;

    public DesktopModeManager() {
        ReentrantReadWriteLock reentrantReadWriteLock = new ReentrantReadWriteLock();
        this.readLock = reentrantReadWriteLock.readLock();
        this.writeLock = reentrantReadWriteLock.writeLock();
    }

    public static DesktopModeManager getInstance() {
        if (instance == null) {
            synchronized (DesktopModeManager.class) {
                if (instance == null) {
                    instance = new DesktopModeManager();
                }
            }
        }
        return instance;
    }

    /**
     * An empty or null host follows the default alone: false when desktop mode is off by default,
     * true when it is on. Example: with the default on, a host listed in nonDesktopHosts returns
     * false. With the default off, the same host returns true only if desktopHosts holds it.
     */
    public final boolean isDesktopModeHost(String host) {
        // context must be non-null here.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        boolean desktopModeByDefault = false;
        // A missing preferences object is treated as the default being off.
        if (sharedPreferences == null) {
            desktopModeByDefault = false;
        } else {
            desktopModeByDefault = sharedPreferences.getBoolean("desktop_mode_by_default", false);
        }
        if (!desktopModeByDefault) {
            if (TextUtils.isEmpty(host)) {
                return false;
            }
        } else if (TextUtils.isEmpty(host)) {
            return true;
        }
        if (!desktopModeByDefault) {
            this.readLock.lock();
            try {
                return this.desktopHosts.contains(host);
            } finally {
                this.readLock.unlock();
            }
        } else {
            this.readLock.lock();
            try {
                return !this.nonDesktopHosts.contains(host);
            } finally {
                this.readLock.unlock();
            }
        }
    }
}
