package process;

import app.core.ThLogger;
import app.process.task.ProcessNameHelper;

/** The name of the current process, read once at app start and kept here. */
public final class ProcessUtils {
    public static final ThLogger logger = new ThLogger("ProcessUtils");
    public static volatile String processName = ProcessNameHelper.getProcessName();
}
