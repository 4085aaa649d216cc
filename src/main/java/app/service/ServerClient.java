package app.service;

import app.core.AppConfig;
import app.core.ThLogger;
import app.model.ServerRequest;

/**
 * The licence server client. No licence server is configured in this build, so every request
 * fails at once: the callback is told on the main thread, and nothing is confirmed or granted.
 */
public final class ServerClient {
    private static final ThLogger LOG = new ThLogger("ServerClient");
    private static volatile ServerClient instance;

    /** Told how a request ended. */
    public interface Callback {
        void onSuccess();

        void onFailure(String message);
    }

    public static ServerClient getInstance() {
        if (instance == null) {
            synchronized (ServerClient.class) {
                if (instance == null) {
                    instance = new ServerClient();
                }
            }
        }
        return instance;
    }

    public void send(ServerRequest request, final Callback callback) {
        LOG.debug("No licence server, request not sent: " + request);
        AppConfig.runOnMainThread(() -> callback.onFailure("No licence server"));
    }
}
