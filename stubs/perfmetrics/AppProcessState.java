// Stand-in for Firebase Performance (app start trace): measures locally and sends nothing.
package perfmetrics;

/** Whether the app was in the foreground, the background or both while a metric was taken. */
public enum AppProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND
}
