package unnamed;

/**
 * 与Java8的function类似，不过支持抛出异常
 */
public interface FunctionFiveArgs<T1, T2, T3, T4, T5, R> {

    /**
     * Unlike java.util.function, apply may throw checked exceptions.
     */
    @NonNullValue
    R apply(@NonNullValue T1 t1, @NonNullValue T2 t2, @NonNullValue T3 t3, @NonNullValue T4 t4, @NonNullValue T5 t5) throws Exception;
}
