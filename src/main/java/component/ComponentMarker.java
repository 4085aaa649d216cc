package component;

/** Marks a class that is registered as a shared component; it has no members. */
public interface ComponentMarker {
}
