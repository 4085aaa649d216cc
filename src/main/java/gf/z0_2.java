package gf;

/**
 * A media format handed between the codec lookups (R8-merged): PhotoClickHandler and
 * MediaLookupTask only pass it on, to yf.o_2.c and to the player's renderer list.
 */
public class z0_2 {
}
