package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Base of the presenters that report to a view: getView() is that view until detachView(), and
 * bindLifecycle ties a request to a screen so it stops when the screen is destroyed.
 */
public abstract class BasePresenter<V> {

    private V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    protected <T> RxLifecycleUtils.LifecycleTransformer<T> bindLifecycle(LifecycleOwner owner) {
        return RxLifecycleUtils.bindLifecycle(owner);
    }

    /** Forgets the view; called when the screen goes away. */
    public void detachView() {
        view = null;
    }

    public void detach() {
        detachView();
    }
}
