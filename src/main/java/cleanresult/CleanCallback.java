package cleanresult;

/**
 * What a finished task hands to its result page: the ad scene id of the native ad shown on the
 * result page's top card (for example "N_TR_MireRia").
 */
public final class CleanCallback {
    /** The native ad scene id of the result page. */
    public final String adSceneId;
    /** The same value as {@link #adSceneId}. */
    public final String sceneId;

    public CleanCallback(String adSceneId) {
        this.adSceneId = adSceneId;
        this.sceneId = adSceneId;
    }
}
