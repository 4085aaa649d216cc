/*
 * Lazily creates one shared holder with a mutable activity field; double-checked locking on the
 * class and a volatile instance make concurrent first calls build a single object.
 */
package ad.appopen;

import android.annotation.SuppressLint;
import android.app.Activity;

// 持有当前 activity
public final class CurrentActivityHolder {
    @SuppressLint("StaticFieldLeak")
    public static volatile CurrentActivityHolder instance;
    public Activity activity;

    public static CurrentActivityHolder getInstance() {
        if (instance == null) {
            synchronized (CurrentActivityHolder.class) {
                if (instance == null) {
                    instance = new CurrentActivityHolder();
                }
            }
        }
        return instance;
    }
}
