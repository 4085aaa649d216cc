/*
 * Exposes one shared SharedService instance, created when the class is initialized.
 */
package app.util2;

public abstract class ServiceHolder {
	public static final SharedService instance = new SharedService();
}
