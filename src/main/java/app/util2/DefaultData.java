package app.util2;

/** Default data object handed out fresh by DefaultDataSupplier. */
public class DefaultData {
}
