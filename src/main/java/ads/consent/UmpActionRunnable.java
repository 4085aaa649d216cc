/*
 * A two-argument Runnable that dispatches on kind. Kind 0 is the success action of handleUmp; the
 * other kinds pass their arguments to SDK and networking calls. Both arguments must match the
 * types that their kind casts to.
 */
package ads.consent;

import com.applovin.impl.k4_2;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.ump.UserMessagingPlatform;

import org.chromium.net.impl.i_2;

import ora.lib.common.ui.activity.AppBaseActivity;

import streamio.ReadTarget;
import streamio.ReadTask;

public final class UmpActionRunnable implements Runnable {

    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public UmpActionRunnable(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public void run() {
        switch (kind) {
            case 0:
                UmpCompleteCallback callback = (UmpCompleteCallback) arg1;
                AppBaseActivity activity = (AppBaseActivity) arg2;
                // The form call reports to LoadAndShowFormListener, which caches the status and
                // runs ShowFormActionRunnable kind 0, which calls callback.onComplete. If no form
                // is required, the SDK reports back without showing one.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new LoadAndShowFormListener(activity, new ShowFormActionRunnable(callback, 0)));
                return;
            case 1:
                k4_2.g((k4_2) arg1, (String) arg2);
                return;
            case 2:
                com.applovin.impl.sdk.l.a((com.applovin.impl.sdk.l) arg1, (AppLovinSdk.SdkInitializationListener) arg2);
                return;
            default:
                ((i_2) this.arg1).d(new ReadTask((i_2) this.arg1, (ReadTarget) this.arg2), "read");
                return;
        }
    }
}
