package trafficmonitor;

/** Network traffic: starts and stops the monitor. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class TrafficMonitorController {
}
