package logging;

import logprinter.LogPrinter;

/** Writes log lines at or above the configured level to the printer. */
public class LogWriter {
    public LogConfig config;
    public LogPrinter printer;

    public void println(int logLevel, String message) {
        if (config == null || printer == null || logLevel < config.logLevel) {
            return;
        }
        printer.println(logLevel, config.tag, message);
    }
}
