/*
 * Used as a Play services task failure listener, it reports a failed token fetch to the push
 * manager's logger.
 */
package helpers;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import push.PushManager;

/** Logs a failed push token request. */
public final class TokenFailureListener implements OnFailureListener {
    @Override
    public void onFailure(@NonNull Exception e) {
        // Passing the exception keeps its stack trace in the log.
        PushManager.logger.error("Fetching FCM registration token failed", e);
    }
}
