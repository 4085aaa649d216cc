package handlers;

/**
 * Links a background task back to the presenter that started it; the task reads the presenter's
 * view when its result arrives. kind tells which of the presenter's loads it serves.
 */
public final class AppListCallback {
    public final Object presenter;
    public final int kind;

    public AppListCallback(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }
}
