package contract;

import mvp.AppView;

/**
 * Presenter side of the virus pattern update screen.
 */
public interface PresenterView extends AppView {
    void startUpdate();

    default void startPatternUpdate() {
        startUpdate();
    }
}
