package app.util2;

/** The loader IndexedSupplier kind 0 hands out: loads nothing of its own. */
public final class DefaultLoader {
}
