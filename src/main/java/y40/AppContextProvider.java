package y40;

import android.content.Context;

/** Keeps the application context for code that has no context of its own. */
public final class AppContextProvider {
    private static volatile AppContextProvider instance;

    public Context context;

    private AppContextProvider() {
    }

    public static AppContextProvider getInstance() {
        if (instance == null) {
            synchronized (AppContextProvider.class) {
                if (instance == null) {
                    instance = new AppContextProvider();
                }
            }
        }
        return instance;
    }

    /** The provider, holding the application context of {@code context}. */
    public static AppContextProvider getInstance(Context context) {
        AppContextProvider provider = getInstance();
        if (provider.context == null && context != null) {
            provider.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return provider;
    }
}
