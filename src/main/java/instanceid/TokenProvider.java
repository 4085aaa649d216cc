package instanceid;

import com.google.android.gms.tasks.Task;

/** The instance id service, when there is one: gives the push token. */
public interface TokenProvider {
    Task<String> getToken();
}
