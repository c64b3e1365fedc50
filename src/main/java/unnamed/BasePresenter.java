package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanrozo.widget.LoadingDialog;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Base of the presenters that report to a view: getView() is that view until detachView(), and
 * bindLifecycle ties a request to a screen so it stops when the screen is destroyed.
 */
public abstract class BasePresenter<V> {

    /**
     * This is null after detachView, so callbacks must check getView() each time they use it.
     */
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

    /** Same as bindLifecycle. */
    protected <T> RxLifecycleUtils.LifecycleTransformer<T> bindToLifecycle(LifecycleOwner owner) {
        return bindLifecycle(owner);
    }

    /** Shows a loading dialog over the activity from now until the request ends. */
    protected <T> ObservableTransformer<T, T> loadingTransformer(FragmentActivity activity) {
        return upstream -> {
            // The dialog is shown when the transformer is applied in compose, before subscription.
            LoadingDialog dialog = new LoadingDialog.Builder(activity).create();
            dialog.show();
            // doFinally runs on completion, error or dispose, on any thread, so dismissing is
            // posted to the main thread.
            return upstream.doFinally(() -> AndroidSchedulers.mainThread().scheduleDirect(dialog::dismiss));
        };
    }

    /** Gives the presenter its view again (after detachView). */
    public void attachView(V view) {
        this.view = view;
    }

    /** Same as loadingTransformer. */
    protected <T> ObservableTransformer<T, T> bindLoading(FragmentActivity activity) {
        return loadingTransformer(activity);
    }

    /** Forgets the view; called when the screen goes away. */
    public void detachView() {
        view = null;
    }

    /**
     * Same as detachView.
     */
    public void detach() {
        detachView();
    }
}
