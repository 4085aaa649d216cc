package app.util2;

/**
 * Supplies a jz.g0_2 value on each call to get.
 */
public interface Provider2 {
	jz.g0_2 get();
}
