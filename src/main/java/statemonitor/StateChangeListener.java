package statemonitor;

/** Told when the device state that the notification toolbar shows has changed. */
public interface StateChangeListener {
    void onStateChanged();
}
