/*
 * A single-method interface, so a lambda can implement it; all five inputs and the result carry
 * RxJava NonNull annotations.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * 与Java8的function类似，不过支持抛出异常
 */
public interface FunctionFiveArgs<T1, T2, T3, T4, T5, R> {

    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2, @NonNull T3 t3, @NonNull T4 t4, @NonNull T5 t5) throws Exception;
}
