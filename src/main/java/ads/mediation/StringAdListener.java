/*
 * Remote source of string values; this is the listener type passed to load.
 */
package ads.mediation;

import app.remoteconfig.RemoteValueSource;

@SuppressWarnings("RedundantSuppression")
public interface StringAdListener extends RemoteValueSource<String> {

}
