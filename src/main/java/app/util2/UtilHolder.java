/*
 * Final class that declares no fields, constructors or methods.
 */
package app.util2;

public final class UtilHolder {
}
