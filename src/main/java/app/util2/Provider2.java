package app.util2;

/**
 * Supplies a kotlin.Unit value on each call to get.
 */
public interface Provider2 {
	kotlin.Unit get();
}
