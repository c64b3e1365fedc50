/*
 * Combines Future and Listener for the same result type R into one type.
 */
package unnamed;

import java.util.concurrent.Future;

public interface ResultFuture<R> extends Future<R>, Listener<R> {
}
