/*
 * Base for expandable threat sections, holding the group's title and drawable icon resource.
 */
package velvatra;

import androidx.annotation.DrawableRes;

import expandable.ExpandableAdapter;

public abstract class ThreatSection implements ExpandableAdapter.ItemCounter {
    @DrawableRes
    public int iconResId;

    public String title;
}
