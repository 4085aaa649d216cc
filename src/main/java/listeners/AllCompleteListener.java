package listeners;

import androidx.annotation.NonNull;

import app.remoteconfig2.ConfigReadyRunnable;
import app.remoteconfig2.FrcManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

/**
 * Runs once the remote config settings, defaults and custom conditions have all been applied
 * (each of them may have failed): the remote config is then marked ready.
 */
public final class AllCompleteListener implements OnCompleteListener<List<Task<?>>> {
    @Override
    public void onComplete(@NonNull Task<List<Task<?>>> task) {
        FrcManager.logger.debug("setConfigSettingsTask, setDefaultTask and setCustomConditionsTask all completed");
        new ConfigReadyRunnable().run();
    }
}
