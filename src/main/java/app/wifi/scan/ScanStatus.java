/*
 * Immutable status made of a category, code and message; the short constructor uses category 0 and
 * an empty message.
 */
package app.wifi.scan;

public final class ScanStatus {
    public final int category;
    public final int code;
    public final String message;

    public ScanStatus(int category, int code, String message) {
        this.category = category;
        this.code = code;
        this.message = message;
    }

    public ScanStatus(int code) {
        this(0, code, "");
    }
}
