/*
 * Gives a list of AdUnitEntry its own type name, without adding members.
 */
package ad.waterfall;

import adunits.AdUnitEntry;

import java.util.ArrayList;

public final class AdUnitList extends ArrayList<AdUnitEntry> {}
