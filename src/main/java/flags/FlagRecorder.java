package flags;

/** Records a named flag with its value. */
public interface FlagRecorder {
    void record(String name, boolean value);
}
