/*
 * Subtype of TaskListener that declares nothing further and can be used wherever a TaskListener is
 * expected.
 */
package app.util2;

public interface ExtendedListener extends TaskListener {
}
