/*
 * Callback contract with a single method, onLoaded; AdHolder implements it.
 */
package ad.waterfall;

public interface AdStateListener {
    void onLoaded();
}
