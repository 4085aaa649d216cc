package app.util2;

/** Fetches remote values for the ad SDK. */
public interface RemoteFetcher {
}
