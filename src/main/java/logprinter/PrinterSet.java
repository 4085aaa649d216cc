package logprinter;

/** Prints each line through all of its printers, in order. */
public class PrinterSet implements LogPrinter {
    public LogPrinter[] printers;

    @Override
    public void println(int logLevel, String tag, String message) {
        if (printers == null) {
            return;
        }
        for (LogPrinter printer : printers) {
            printer.println(logLevel, tag, message);
        }
    }
}
