/*
 * Lazily creates one shared x_2 with double-checked locking; volatile makes the finished instance
 * visible to other threads.
 */
package app.core;

import p10.x_2;

public final class SharedHolder {
    public static volatile x_2 instance;

    public static x_2 getInstance() {
        if (instance == null) {
            synchronized (SharedHolder.class) {
                if (instance == null) {
                    instance = new x_2();
                }
            }
        }
        return instance;
    }
}
