/*
 * Abstract base that subclasses extend to supply an ExpandableAdapter item count.
 */
package app.applock.list;

import expandable.ExpandableAdapter;

public abstract class CountableAdapterBase implements ExpandableAdapter.ItemCounter {}
