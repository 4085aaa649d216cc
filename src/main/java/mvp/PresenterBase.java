package mvp;

import android.os.Bundle;

import mvpview.BaseView;

/**
 * Base of the screen presenters. The screen's {@link PresenterHolder} calls takeView when the
 * screen is created, start/stop with the screen, and dropView and destroy when it is destroyed.
 * Subclasses override the hooks they need; each lifecycle point calls every hook named for it.
 */
public class PresenterBase<V extends BaseView> implements AppView {
    /** The bound screen, or null while none is bound. */
    public V view;
    /** The same bound screen, under the name some presenters read. */
    public V attachedView;

    public V getView() {
        return view;
    }

    public final void create(Bundle savedState) {
        onCreatePresenter(savedState);
    }

    public final void takeView(V view) {
        this.view = view;
        this.attachedView = view;
        dispatchTakeView(view);
    }

    // Calls every bind hook; BasePresenter adds its MvpView hook.
    void dispatchTakeView(V view) {
        onTakeView(view);
        onCreate(view);
        onInit(view);
        bindView(view);
        attachView(view);
        onAttachView(view);
        onViewAttached(view);
        setInputData(view);
    }

    public final void start() {
        onStart();
        onViewStart();
    }

    public final void resume() {
        onResume();
    }

    public final void pause() {
        onPause();
    }

    public final void stop() {
        onStop();
        onViewStop();
    }

    public final void saveState(Bundle outState) {
        onSaveInstanceState(outState);
    }

    public final void dropView() {
        onDropView();
        destroyView();
        cancelTasks();
        releaseHandler();
        this.view = null;
        this.attachedView = null;
    }

    public final void destroy() {
        onDestroy();
    }

    // Creation, before a view is bound.
    public void onCreatePresenter(Bundle savedState) {
    }

    // View bound.
    public void onTakeView(V view) {
    }

    public void onCreate(V view) {
    }

    public void onInit(V view) {
    }

    public void bindView(V view) {
    }

    public void attachView(V view) {
    }

    public void onAttachView(V view) {
    }

    public void onViewAttached(V view) {
    }

    public void setInputData(V view) {
    }

    // Screen visible.
    public void onStart() {
    }

    public void onViewStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onViewStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    // View unbound: stop work that reports to it.
    public void onDropView() {
    }

    public void destroyView() {
    }

    public void cancelTasks() {
    }

    public void releaseHandler() {
    }

    // Presenter discarded.
    public void onDestroy() {
    }
}
