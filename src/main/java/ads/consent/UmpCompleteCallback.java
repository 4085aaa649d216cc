/*
 * Called when the UMP flow started by handleUmp ends, whether it succeeded, failed or timed out.
 */
package ads.consent;

public interface UmpCompleteCallback {

    public void onComplete();
}
