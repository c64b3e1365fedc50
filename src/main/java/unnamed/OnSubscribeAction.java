package unnamed;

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
    void subscribe(@NeverNull Emitter<T> s) throws Exception;
}
