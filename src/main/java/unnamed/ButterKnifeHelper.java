/*
 * Reads Unbinder.EMPTY once, in a static initializer, into a discarded local.
 */
package unnamed;

import butterknife.Unbinder;

final public class ButterKnifeHelper {
    static {
        Unbinder unbinder = Unbinder.EMPTY;
    }

    // 空方法，调用时只会触发本类的静态初始化
    public static void release() {
    }
}
