package initialization;

/** What is known about the start-up of the ad SDK. */
public final class InitializationInfo {
    private InitializationInfo() {
    }

    /** How far the start-up has come. */
    public enum InitializationState {
        NOT_STARTED
    }
}
