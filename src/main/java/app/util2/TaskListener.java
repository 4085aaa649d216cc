package app.util2;

/**
 * A listener type with no methods of its own; implementations are told apart by their type.
 */
public interface TaskListener {
}
