/*
 * Receives updates made of an integer code, a name and a message.
 */
package listener;

public interface ResultListener {
    void onUpdate(int code, String name, String msg);
}
