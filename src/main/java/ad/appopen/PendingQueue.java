/*
 * Provides a lazily created singleton whose getAll copies the static items list into a new
 * ArrayList under the instance lock, so callers can iterate the snapshot without holding that
 * lock.
 */
package ad.appopen;

import java.util.ArrayList;
import java.util.LinkedList;

public final class PendingQueue {

    public static volatile PendingQueue instance;

    public static final LinkedList items = new LinkedList();

    public static PendingQueue getInstance() {
        if (instance == null) {
            synchronized (PendingQueue.class) {
                if (instance == null) {
                    instance = new PendingQueue();
                }
            }
        }
        return instance;
    }

    public final synchronized ArrayList getAll() {
        return new ArrayList(items);
    }
}
