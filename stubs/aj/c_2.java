// Stand-in for Play Core in-app updates (shrunk AppUpdateManagerFactory).
package aj;

import android.content.Context;

public final class c_2 {
    private c_2() {
    }

    public static b_2 a(Context context) {
        return new b_2();
    }
}
