/*
 * Holds only a volatile static instance field; the class has no other members.
 */
package app.browser;

public final class SharedInstanceHolder {
    public static volatile SharedInstanceHolder instance;
}
