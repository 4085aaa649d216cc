package alarms;

/**
 * Follow-up of the exact-alarm permission request from the app diary screen; it is posted to the
 * main handler a minute after the permission screen opens.
 */
public final class ExactAlarmCallback {
}
