/*
 * Gathers non-empty lists passed as key-value pairs into unnamed ShredGroup objects in a shared
 * list, and records each kept key on the shred activity's groupSummary.
 */
package app.shredder.ui;

import app.shredder.model.ShredGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import ora.lib.quanonex.ui.activity.ShredFileActivity;

public final class GroupCollector implements BiConsumer
{
    public final ShredFileActivity activity;
    public final ArrayList groups;
    
    public GroupCollector(final ShredFileActivity activity, final ArrayList groups) {
        this.activity = activity;
        this.groups = groups;
    }
    
    @Override
    public final void accept(final Object key, final Object items) {
        final Integer value = (Integer)key;
        final List list = (List)items;
        if (!list.isEmpty()) {
            this.groups.add(new ShredGroup("", list));
            final ShredFileActivity activity = this.activity;
            // Each kept key is appended after a space, so keys 2 then 5 add " 2 5" to the existing
            // summary.
            activity.groupSummary = activity.groupSummary + " " + value;
        }
    }
}
