package speedtestview;

import mvpview.BaseView;

/**
 * The network speed test screen as its presenter's callbacks drive it: the elapsed test time, the
 * measured result (the speed tester's result), and the reset to the start state.
 */
public interface NetworkSpeedTestView extends BaseView {
    void showResult(long elapsedMillis);

    void showSpeedTestResult(Object result);

    void resetSpeedTestView();
}
