// Stand-in for the Play prewarm-service manager of the Google Mobile Ads SDK (shrunk name): holds the connection queue, if any, and logs its steps.
package ads_mobile_sdk;

import android.util.Log;

public class eh2 {
    public static final StepLog c = new StepLog();

    public wx2 a;

    /** Logs the manager's steps. */
    public static final class StepLog {
        public void a(String step) {
            Log.d("PrewarmManager", step);
        }
    }
}
