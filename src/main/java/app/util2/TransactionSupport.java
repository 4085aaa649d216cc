/*
 * Interface extending TransactionContract with no members of its own.
 */
package app.util2;

public interface TransactionSupport extends TransactionContract {
}
