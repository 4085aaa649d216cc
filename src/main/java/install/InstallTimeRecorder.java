package install;

/** Holds the install time (ms) read from the "main" preferences at start; 0 when not known. */
public final class InstallTimeRecorder {
    private static volatile InstallTimeRecorder instance;
    public long installTime;

    public static InstallTimeRecorder getInstance() {
        if (instance == null) {
            synchronized (InstallTimeRecorder.class) {
                if (instance == null) {
                    instance = new InstallTimeRecorder();
                }
            }
        }
        return instance;
    }
}
