package activityresult;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the result of an activity started for a result; usable wherever AndroidX asks for an
 * {@link ActivityResultCallback}.
 */
public interface ResultCallback<O> extends ActivityResultCallback<O> {
    @Override
    void onActivityResult(O result);
}
