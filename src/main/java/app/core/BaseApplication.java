package app.core;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The app's Application base: the subclass names the language the user chose, and the base
 * context is wrapped to use it before anything reads resources.
 */
public abstract class BaseApplication extends Application {
    /** The chosen language, or null to follow the system. */
    public abstract Locale getLocale(Context context);

    @Override
    protected void attachBaseContext(Context base) {
        Locale locale = getLocale(base);
        if (locale != null) {
            Configuration configuration = new Configuration(base.getResources().getConfiguration());
            configuration.setLocale(locale);
            base = base.createConfigurationContext(configuration);
        }
        super.attachBaseContext(base);
        AppConfig.init(this);
    }
}
