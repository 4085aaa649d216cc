/*
 * Final class that is both a remote store of string values and a string listener.
 */
package ads.mediation;

import app.remoteconfig.RemoteValueStore;

public final class StringAdAdapter extends RemoteValueStore<String> implements StringAdListener {

}
