/*
 * Abstract base that declares the RxJava Observer interface and implements none of its methods.
 */
package unnamed;

import io.reactivex.Observer;

public abstract class AbstractDisposableObserver implements Observer {
}
