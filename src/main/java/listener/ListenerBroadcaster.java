/*
 * Fans each update out to every listener in the listeners array, in array order.
 */
package listener;

public final class ListenerBroadcaster implements ResultListener {
    public ResultListener[] listeners;

    @Override
    public final void onUpdate(int i, String s1, String s2) {
        for (ResultListener l : listeners) {
            l.onUpdate(i, s1, s2);
        }
    }
}
