/*
 * A named boolean flag; equals, hashCode and copy come from the data class.
 */
package gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
