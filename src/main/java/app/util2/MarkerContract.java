package app.util2;

/** Marker type that declares no members. */
public interface MarkerContract {
}
