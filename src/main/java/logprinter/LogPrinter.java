package logprinter;

/** Prints one log line. */
public interface LogPrinter {
    void println(int logLevel, String tag, String message);
}
