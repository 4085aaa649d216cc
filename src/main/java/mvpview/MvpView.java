package mvpview;

/**
 * Root of the view side of a screen contract; every {@link BaseView} is one.
 */
public interface MvpView {
}
