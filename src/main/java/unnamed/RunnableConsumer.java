/*
 * Disposable holding an Action that onDisposed runs; any Throwable from it is rethrown through
 * ExceptionHelper.wrapOrThrow.
 */
package unnamed;

public final class RunnableConsumer extends ReferenceDisposable<Action> {

    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableConsumer(Action onComplete) {
        super(onComplete);
    }

    @Override
    public void onDisposed(@NonNull Action t) {
        try {
            t.run();
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }
}
