/*
 * List with RandomAccess whose mutableCopy takes an int, which callers use as the new list's
 * capacity.
 */
package app.util2;

import java.util.List;
import java.util.RandomAccess;

public interface MutableRandomAccessList extends List, RandomAccess {
    MutableRandomAccessList mutableCopy(int i);
}
