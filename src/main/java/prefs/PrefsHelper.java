package prefs;

/** The licence settings file, where the licence debug screen keeps its switches. */
public final class PrefsHelper extends PrefsStore {
    public static final PrefsHelper INSTANCE = new PrefsHelper();

    private PrefsHelper() {
        super("license");
    }
}
