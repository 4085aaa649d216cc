package app.util2;

/** Marker type of transaction supports; it declares no members. */
public interface TransactionContract {
}
