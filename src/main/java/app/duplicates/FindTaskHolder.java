/*
 * Holds one FindDuplicatesTask reference, fixed at construction.
 */
package app.duplicates;

public final class FindTaskHolder {
    public final FindDuplicatesTask task;

    public FindTaskHolder(FindDuplicatesTask task) {
        this.task = task;
    }
}
