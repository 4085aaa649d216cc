package contract;

import junkmodel.WhatsAppScanResult;
import mvpview.BaseView;

/**
 * View side of the WhatsApp cleaner's main screen: told when a scan starts and what it found.
 * The scan task tells it under the names onScanStart / showResult, which lead to the same calls.
 */
public interface MainView extends BaseView {
    void showScanStart();

    void showScanResult(WhatsAppScanResult scanResult);

    default void onScanStart() {
        showScanStart();
    }

    default void showResult(WhatsAppScanResult scanResult) {
        showScanResult(scanResult);
    }

    /** Step-by-step progress of a scan; the screen shows only its start and its result. */
    default void initScanProgress(int totalSteps) {
    }

    default void updateScanPercentage(int progress) {
    }

    default void onScanEnd(java.util.ArrayList categories) {
    }
}
