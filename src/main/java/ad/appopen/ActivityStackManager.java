/*
 * Lazily creates one shared instance holding two stacks of native ad presenters, named foreground
 * and background; double-checked locking on the class with a volatile field makes concurrent first
 * calls build one object.
 */
package ad.appopen;

import java.util.Stack;

public final class ActivityStackManager {
    public static volatile ActivityStackManager instance;
    public final Stack<AdManager.NativeAdPresenter> foregroundStack = new Stack<>();
    public final Stack<AdManager.NativeAdPresenter> backgroundStack = new Stack<>();

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }
}
