package commonutil;

/** Formats durations. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class DurationFormatter {
}
