/*
 * Callback that receives a boolean state, an expandable group with state, and an integer.
 */
package app.viewability;

import ui.expandable.ExpandableGroupWithState;

public interface ViewabilityListener<T> {
    void onStateChanged(boolean z, ExpandableGroupWithState expandableGroupWithState, int i);
}
