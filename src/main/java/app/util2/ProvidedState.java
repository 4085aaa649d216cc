package app.util2;

/** State object handed out fresh by NewInstanceSupplier. */
public class ProvidedState {
}
