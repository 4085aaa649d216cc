/*
 * Holds the line separator from Logger.INSTANCE, computed once when this class is first
 * initialized.
 */
package velrania;

public final class LineSeparatorHolder {
    public static final String LINE_SEPARATOR = Logger.INSTANCE.getLineSeparator();
}
