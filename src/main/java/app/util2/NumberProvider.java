package app.util2;

/**
 * The single int-returning method lets a lambda implement it.
 */
@FunctionalInterface
public interface NumberProvider {
    int getNumber();
}
