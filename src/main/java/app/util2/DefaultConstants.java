package app.util2;

/** Holder of shared defaults; one instance lives in ConstantsHolder. */
public class DefaultConstants {
}
