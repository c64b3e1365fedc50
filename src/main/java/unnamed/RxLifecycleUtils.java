package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Ties a request to a screen's lifecycle: when the activity or fragment is destroyed the request is
 * dropped and its callbacks no longer run. Works with both as(...) and compose(...).
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindLifecycle(LifecycleOwner owner) {
        return new LifecycleTransformer<>(owner.getLifecycle());
    }

    public static final class LifecycleTransformer<T> implements ObservableTransformer<T, T>, ObservableConverter<T, Observable<T>> {
        private final Lifecycle lifecycle;

        LifecycleTransformer(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        /**
         * One method serves both interfaces: compose(...) and as(...) both call apply with the
         * upstream.
         */
        @Override
        public Observable<T> apply(Observable<T> upstream) {
            // takeUntil disposes the request when destroyed() emits, so no callback runs after
            // ON_DESTROY.
            return upstream.takeUntil(destroyed());
        }

        /**
         * Emits once the lifecycle reaches ON_DESTROY (at once if it already has). The lifecycle
         * is only watched from the main thread, as it requires.
         */
        private Observable<Lifecycle.Event> destroyed() {
            return Observable.<Lifecycle.Event>create(emitter -> {
                // Already destroyed: emit at once, so the request is dropped before it starts.
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    emitter.onNext(Lifecycle.Event.ON_DESTROY);
                    return;
                }
                LifecycleEventObserver observer = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        emitter.onNext(event);
                    }
                };
                lifecycle.addObserver(observer);
                // When the request ends first, the observer is removed so the lifecycle does not
                // hold the emitter.
                emitter.setCancellable(() -> lifecycle.removeObserver(observer));
            }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
        }
    }
}
