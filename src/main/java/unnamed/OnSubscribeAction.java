package unnamed;

import io.reactivex.Emitter;
import io.reactivex.annotations.NonNull;

/**
 * Callback that is called with an emitter for each subscription.
 *
 * @param <T> the expected type.
 */
public interface OnSubscribeAction<T> {
    /**
     * Called for each subscription.
     * @param s the emitter to send the items to
     */
    void subscribe(@NonNull Emitter<T> s) throws Exception;
}
