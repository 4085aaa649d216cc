/*
 * Interface extending MutableRandomAccessList without adding any members.
 */
package app.util2;

public interface ExtendedCallback2 extends MutableRandomAccessList {
}
