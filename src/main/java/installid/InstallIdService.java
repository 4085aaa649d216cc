package installid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

import components.RemoteLogSender;

/**
 * The installation id of this process: made once, from a random UUID, and handed out as an
 * already completed task. Loading the class registers it as the app's {@link InstallIdApi}
 * component.
 */
public final class InstallIdService implements InstallIdApi {
    public static final Object lock = new Object();
    private static volatile String installId;

    static {
        RemoteLogSender.getInstance().register(InstallIdApi.class, new InstallIdService());
    }

    @Override
    public Task<String> getId() {
        synchronized (lock) {
            if (installId == null) {
                installId = UUID.randomUUID().toString().replace("-", "");
            }
            return Tasks.forResult(installId);
        }
    }
}
