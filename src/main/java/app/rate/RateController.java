package app.rate;

import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;

/** When to ask the user to rate the app; the rule is AppUtils.shouldShowRateDialog's. */
public final class RateController {
    private RateController() {
    }

    public static boolean shouldShowRateDialog(FragmentActivity activity) {
        return AppUtils.shouldShowRateDialog(activity);
    }
}
