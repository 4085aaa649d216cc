/*
 * Empty marker interface with no methods; AdExecutorPool implements it.
 */
package ad.waterfall;

public interface AdMarker {
}
