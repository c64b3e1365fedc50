/*
 * Observer base that owns its upstream subscription plus a group of extra resources and disposes
 * both together; subclasses override onStart to act once subscribed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ResourceObserver<T> implements Observer2<T>, Disposable {
    public final AtomicReference<Disposable> upstream = new AtomicReference<Disposable>();

    public final DisposableGroup resources = new DisposableGroup();

    public final void add(@NonNullParam Disposable resource) {
        Checks.requireNonNull(resource, "resource is null");
        resources.add(resource);
    }

    @Override
    public final void onSubscribe(@NonNullParam Disposable d) {
        // onStart runs only when setOnce accepts d as the upstream.
        if (OnceHelper.setOnce(this.upstream, d, getClass())) {
            onStart();
        }
    }

    public void onStart() {
    }

    @Override
    public final void dispose() {
        // The added resources are disposed only when DisposableUtil.dispose reports true for the
        // upstream.
        if (DisposableUtil.dispose(upstream)) {
            resources.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return DisposableUtil.isDisposed(upstream.get());
    }
}
