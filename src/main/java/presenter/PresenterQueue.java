package presenter;

import androidx.activity.result.ActivityResultCallback;

import com.welvelix.common.activity.ThinkActivity;

import java.util.function.Consumer;

/**
 * Receives the answer of a runtime permission request launched by a ThinkActivity and hands it
 * to the activity's pending callback, which is then cleared.
 */
public final class PresenterQueue implements ActivityResultCallback<Boolean> {
    public final ThinkActivity activity;

    public PresenterQueue(ThinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        Consumer<Boolean> callback = activity.onResultCallback;
        if (callback != null) {
            activity.onResultCallback = null;
            callback.accept(granted != null && granted);
        }
    }
}
