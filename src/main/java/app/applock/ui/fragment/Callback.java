package app.applock.ui.fragment;

/** Ties the app lock list's adapter to the page that shows it. */
public final class Callback {
    public final DisguiseIconProvider provider;

    public Callback(DisguiseIconProvider provider) {
        this.provider = provider;
    }
}
