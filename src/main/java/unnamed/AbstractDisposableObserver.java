package unnamed;

public abstract class AbstractDisposableObserver implements Observer {
}
