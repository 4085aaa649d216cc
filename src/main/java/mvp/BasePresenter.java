package mvp;

import mvpview.BaseView;
import mvpview.MvpView;

/**
 * Presenter base whose bind hook can also take the view as an {@link MvpView}.
 */
public class BasePresenter<V extends BaseView> extends PresenterBase<V> {

    public void attachView(MvpView view) {
    }

    @Override
    void dispatchTakeView(V view) {
        super.dispatchTakeView(view);
        attachView((MvpView) view);
    }
}
