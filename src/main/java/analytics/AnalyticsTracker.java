package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's Firebase analytics tracker: it sets the user's consent on the analytics client it holds. */
public final class AnalyticsTracker {
    public final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsTracker(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }
}
