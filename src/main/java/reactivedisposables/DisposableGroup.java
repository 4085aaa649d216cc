package reactivedisposables;

import java.util.ArrayList;

import app.disposable.Disposable;

/** Keeps running jobs so that all of them can be cancelled at once. */
public final class DisposableGroup {
    private final ArrayList<Disposable> items = new ArrayList<>();

    public synchronized void add(Disposable disposable) {
        items.add(disposable);
    }

    /** Cancels every job added so far and forgets them. */
    public void disposeAll() {
        ArrayList<Disposable> copy;
        synchronized (this) {
            copy = new ArrayList<>(items);
            items.clear();
        }
        for (Disposable d : copy) {
            d.dispose();
        }
    }
}
