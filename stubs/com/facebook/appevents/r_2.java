// Stand-in for the Facebook SDK's AppEventsLogger: events are kept in memory (the last 200) and
// written to the debug log; nothing is sent anywhere.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public final class r_2 {
    private static final String TAG = "FbAppEventsStandIn";
    /** Logged events, oldest first: "name", "name:value" or "purchase:value currency". */
    public static final List<String> loggedEvents = new ArrayList<>();

    public r_2(Context context, String applicationId) {
    }

    private static void record(String entry, Bundle params) {
        synchronized (loggedEvents) {
            loggedEvents.add(entry);
            while (loggedEvents.size() > 200) {
                loggedEvents.remove(0);
            }
        }
        Log.d(TAG, entry + (params != null ? " " + params : ""));
    }

    /** logEvent(name, valueToSum, params). */
    public void e(String eventName, double valueToSum, Bundle params) {
        record(eventName + ":" + valueToSum, params);
    }

    /** logEvent(name, params). */
    public void d(Bundle params, String eventName) {
        record(eventName, params);
    }

    /** logPurchase(amount, currency, params, implicit, operationalData). */
    public void i(BigDecimal amount, Currency currency, Bundle params, boolean implicitlyLogged, Object operationalData) {
        record("purchase:" + amount + " " + (currency != null ? currency.getCurrencyCode() : null), params);
    }

    /** AppEventsLogger's companion. */
    public static final class a_2 {
        private a_2() {
        }

        /** activateApp(application, applicationId). */
        public static void b(Application application, String applicationId) {
            record("activate_app", null);
        }
    }
}
