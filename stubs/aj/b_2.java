// Stand-in for Play Core in-app updates (shrunk AppUpdateManager): Play is not there, so asking
// for update info or completing an update fails and the app falls back to the store page.
package aj;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public final List<ej.a_2> listeners = new ArrayList<>();

    /** Unregisters an install state listener. */
    public void a(ej.a_2 listener) {
        listeners.remove(listener);
    }

    /** Registers an install state listener. */
    public void b(ej.a_2 listener) {
        listeners.add(listener);
    }

    /** Completes a downloaded flexible update. */
    public Task<Void> c() {
        return Tasks.forException(new IllegalStateException("In-app updates are not available"));
    }

    /** The app's update info. */
    public Task<a_2> d() {
        return Tasks.forException(new IllegalStateException("In-app updates are not available"));
    }

    /** Starts the update flow; never started here. */
    public boolean e(a_2 info, int type, Activity activity) throws IntentSender.SendIntentException {
        return false;
    }
}
