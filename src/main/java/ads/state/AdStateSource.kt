package ads.state

/**
 * A source of ad state events: listeners hear each change of an ad's state (loading, loaded,
 * shown, appeared, destroyed ...).
 */
internal interface AdStateSource {

    fun interface StateListener {
        fun onStateChanged(adState: AdState, event: AdStateEvent)
    }

    enum class AdStateEvent {
        LoadingStarted,
        Loaded,
        FailedToLoad,
        Shown,
        Appeared,
        Disappeared,
        ViewabilityShow,
        Destroyed,
    }
}
