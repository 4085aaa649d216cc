// Stand-in for BidMachine's privacy sheet presenter: the stand-in ads have no privacy sheet, so it shows nothing.
package privacy;

import android.content.Context;

public final class PrivacySheetPresenter {
    private PrivacySheetPresenter() {
    }

    /** Would show the ad's privacy sheet over the context; there is none to show. */
    public static void show(Context context, Object privacySheetParams) {
    }
}
