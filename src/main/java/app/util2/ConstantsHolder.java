/*
 * Exposes one shared DefaultConstants instance, created when the class is initialized.
 */
package app.util2;

public abstract class ConstantsHolder {
	public static final DefaultConstants instance = new DefaultConstants();
}
