/*
 * Interface exposing two providers, one typed t41 and the other typed gk2.
 */
package app.util2;

import ads_mobile_sdk.gk2;
import ads_mobile_sdk.t41;

public interface PairProvider {
    t41 getFirstProvider();

    gk2 getSecondProvider();
}
