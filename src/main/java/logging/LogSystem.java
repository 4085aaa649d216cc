package logging;

import logprinter.PrinterSet;

/** The process's log system, set up once at app start. */
public final class LogSystem {
    public static volatile boolean initialized;
    public static LogConfig config;
    public static PrinterSet printer;
    public static LogWriter logger;
}
