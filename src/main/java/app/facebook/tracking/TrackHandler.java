package app.facebook.tracking;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * One analytics / attribution service that the app reports to. Analytics registers each handler
 * once: {@link #initialize} is called on registration, then the common parameters (pairs) that every
 * event of the session carries are added.
 */
public abstract class TrackHandler {
    public Application hostApplication;
    public final ArrayList commonParams = new ArrayList();

    public abstract void initialize(Application application);

    public void addCommonParams(List params) {
        if (params != null) {
            commonParams.addAll(params);
        }
    }
}
