package mvp.view;

import android.os.Bundle;

import tabs.TabFragment;

import mvp.PresenterHolder;
import mvpview.BaseView;

/**
 * Fragment with a presenter: the class named by the fragment's RequiresPresenter annotation is
 * created and bound to the fragment on create, started and stopped with it, and unbound and
 * ended on destroy.
 */
public abstract class HostFragment<P> extends TabFragment implements BaseView {
    public final PresenterHolder<P> presenterHolder = new PresenterHolder<>(getClass());

    public P getPresenter() {
        return presenterHolder.getPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenterHolder.onCreate(this, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenterHolder.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterHolder.onResume();
    }

    @Override
    public void onPause() {
        presenterHolder.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenterHolder.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterHolder.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        presenterHolder.onDestroy();
        super.onDestroy();
    }
}
