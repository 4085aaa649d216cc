package installid;

import com.google.android.gms.tasks.Task;

/** The installation id component: a random id that names this install of the app. */
public interface InstallIdApi {
    Task<String> getId();
}
