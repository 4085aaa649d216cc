package adload;

import android.content.Context;

import mediation.AdHolder;
import ad.waterfall.WaterfallLoader;

/**
 * Starts the load of one waterfall ad on the main thread, with the application context; the
 * loader's listener hears how it ends. Kind 1 is the waterfall's load.
 */
public final class AdLoadTask implements Runnable {
    public final AdHolder ad;
    public final Context context;
    public final WaterfallLoader.LoadListener listener;
    public final int kind;

    public AdLoadTask(AdHolder ad, Context context, WaterfallLoader.LoadListener listener, int kind) {
        this.ad = ad;
        this.context = context;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        ad.load(context, listener);
    }
}
