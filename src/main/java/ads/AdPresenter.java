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

    /** Hears the failures of the ad front's background jobs; none until one is set. */
    public EventListener eventListener;

    public interface EventListener {
        void onError(Exception e);
    }

    /** Ties a background job to the ad front whose event listener hears how the job fails. */
    public static final class AdPresenterListener {
        public final AdPresenter adPresenter;

        public AdPresenterListener(AdPresenter adPresenter) {
            this.adPresenter = adPresenter;
        }
    }
}
