/*
 * Callback for a bound service: connection with its binder, authentication with a token,
 * onOdtUnsupported, and connection or authentication failures with a reason.
 */
package auth.callback;

import android.content.ComponentName;
import android.os.IBinder;

public interface IgniteServiceCallback {
    void onIgniteServiceConnected(ComponentName name, IBinder service);

    void onOdtUnsupported();

    void onIgniteServiceAuthenticated(String authToken);

    void onIgniteServiceConnectionFailed(String reason);

    void onIgniteServiceAuthenticationFailed(String reason);
}
