package waterfall;

/** One named load step of an ad waterfall; its name appears in the load log lines. */
public class LoadTask {
    public final String name;

    public LoadTask(String name) {
        this.name = name;
    }
}
