package app.runtime;

/**
 * The outcome of resolving a click on an ad (where the click leads); the playback controller only
 * passes it on to its event sink as the payload of AdEvent.OnClickResolved.
 */
public final class ClickResolution {
}
