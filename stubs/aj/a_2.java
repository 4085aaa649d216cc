// Stand-in for Play Core in-app updates (shrunk AppUpdateInfo): no update is ever offered.
package aj;

import android.app.PendingIntent;

public final class a_2 {
    /** Available version code (0: none). */
    public int a;
    /** Update availability (1: no update available). */
    public int b = 1;
    /** Install status (0: unknown). */
    public int c;

    /** The intent that starts an update of the given kind; none without Play. */
    public PendingIntent a(d_2 options) {
        return null;
    }
}
