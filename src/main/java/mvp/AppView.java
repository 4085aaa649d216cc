package mvp;

/**
 * Presenter side of a screen contract. A screen's presenter contract extends this, and
 * {@link PresenterBase} implements it, so a screen typed by its contract can hold the presenter.
 */
public interface AppView {
}
