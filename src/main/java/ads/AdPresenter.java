package ads;

import android.content.Context;

import app.core.AppConfig;

/**
 * The app-wide ad front of the app start: one per process, on the application context. The app
 * start hands it to its background set-up jobs.
 */
public final class AdPresenter {
    private static volatile AdPresenter instance;

    public final Context context;

    public AdPresenter(Context context) {
        this.context = context;
    }

    public static AdPresenter getInstance() {
        if (instance == null) {
            synchronized (AdPresenter.class) {
                if (instance == null) {
                    instance = new AdPresenter(AppConfig.appContext);
                }
            }
        }
        return instance;
    }
}
