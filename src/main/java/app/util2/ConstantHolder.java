/*
 * Holds one static constant, DEFAULT_VALUE, which is set to 0 during class initialization.
 */
package app.util2;

public abstract class ConstantHolder {
    public static final int DEFAULT_VALUE;

    static {
        ConstantHolder.class.getClassLoader();
        DEFAULT_VALUE = 0;
    }
}
