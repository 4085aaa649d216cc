/*
 * Puts several unrelated callbacks in one class. apply forwards its argument to b_2.C,
 * onServiceRetry and onFailure write log lines, invoke tells a player listener that release timed
 * out, and two static helpers build strings.
 */
package app.util2;

import toolbar.FileShredderHelper;
import services.ServiceStarter;
import app.update.UpdateByGpController;

import com.google.android.gms.tasks.OnFailureListener;

public final class ErrorLoggingCallback implements t.a_2, ug.n_2.a_2, OnFailureListener, ServiceStarter.RetryCallback {
    public final Object apply(Object obj) {
        // The argument must be a com.applovin.impl.m5_2, or the cast throws ClassCastException.
        return com.applovin.impl.sdk.ad.b_2.C((com.applovin.impl.m5_2) obj);
    }

    @Override
    public final void onServiceRetry(boolean z) {
        FileShredderHelper.logger.info("retryStartToolbarService, success: ".concat(String.valueOf(z)));
    }

    public final void invoke(Object obj) {
        gf.s1_2.c_2 listener = (gf.s1_2.c_2) obj;
        gf.x0_2 timeout = new gf.x0_2("Player release timed out.");
        // The listener receives a gf.o_2 built from 2, the timeout error and 1003.
        listener.v(new gf.o_2(2, timeout, 1003));
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        UpdateByGpController.logger.error("completeUpdate failure. ", exc);
    }

    public static StringBuilder concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Appends str and then end to sb in place and returns the text of the whole builder, not just
     * the added part.
     */
    public static String appendWithChar(StringBuilder sb, String str, char end) {
        sb.append(str);
        sb.append(end);
        return sb.toString();
    }
}
