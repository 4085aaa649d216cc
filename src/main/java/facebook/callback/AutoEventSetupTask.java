/*
 * Runnable that asks the Graph API whether automatic event setup is enabled and stores the answer
 * with the timestamp it was built with. It checks k_2.g.a(), the app settings' g flag and an
 * attribution id in turn, requests the auto_event_setup_enabled field for that id, and writes the
 * result into k_2.h before passing it to k_2.a.m.
 */
package facebook.callback;

import android.os.Bundle;

import com.facebook.GraphRequest;

import org.json.JSONObject;

public final class AutoEventSetupTask implements Runnable {

    public final long timestampMillis;

    public AutoEventSetupTask(long timestampMillis) {
        this.timestampMillis = timestampMillis;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long timestamp = this.timestampMillis;
        if (safety.SafeRunner.isDisabled(com.facebook.k_2.class)) {
            return;
        }
        try {
            if (com.facebook.k_2.g.a()) {
                com.facebook.internal.o_2 queryAppSettings = com.facebook.internal.q_2.k(com.facebook.c_2.b(), false);
                // Each missing step (settings, flag, attribution id, response JSON) ends the work
                // silently, with nothing written.
                if (queryAppSettings != null && queryAppSettings.g) {
                    com.facebook.internal.a_2 identifiers = com.facebook.internal.a_2.a_3.a(com.facebook.c_2.a());
                    String attributionId = (identifiers == null || identifiers.a() == null)
                            ? null
                            : identifiers.a();
                    if (attributionId != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("advertiser_id", attributionId);
                        bundle.putString("fields", "auto_event_setup_enabled");
                        String ignored = GraphRequest.j;
                        GraphRequest request = GraphRequest.c_2.g(null, "app", null);
                        request.d = bundle;
                        JSONObject json = request.c().b_4;
                        if (json != null) {
                            com.facebook.k_2.a_2 settings = com.facebook.k_2.h;
                            // A response without the field stores false.
                            settings.c = json.optBoolean("auto_event_setup_enabled", false);
                            settings.d = timestamp;
                            com.facebook.k_2.a.m(settings);
                        }
                    }
                }
            }
            // Reached whether or not a value was stored, but skipped when a throwable goes to
            // handleThrowable, which leaves k_2.d unchanged.
            com.facebook.k_2.d.set(false);
        } catch (Throwable throwable) {
            safety.SafeRunner.handleThrowable(com.facebook.k_2.class, throwable);
        }
    }
}
