package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.util.Queue;

/**
 * A cache keyed by model (e.g. url) and width and height.
 *
 * @param <A>  The type of model used as part of the key (e.g. a URL).
 * @param <B> The type of object that will be cached by the {@link ModelSizeCache}.
 */
public class ModelSizeCache<A, B> {
  public static final int MAX_SIZE = 250;
  public final LruCache<SizeKey<A>, B> cache;

  /**
   * Default constructor for the {@link ModelSizeCache}.
   */
  public ModelSizeCache() {
    this(MAX_SIZE);
  }

  public ModelSizeCache(long size) {
    cache =
        new LruCache<SizeKey<A>, B>(size) {
          // Keys stored by put belong to the cache and return to the pool only when evicted here.
          @Override
          public void onItemEvicted(@NonNull SizeKey<A> key, @Nullable B object) {
            key.recycle();
          }
        };
  }

  /**
   * Clear the cache.
   */
  public void clear() {
    cache.clearMemory();
  }

  /**
   * Retrieve an object from the cache based on model dimensions.
   *
   * @param model  The model to use as the cache key.
   * @param width  The width to use as part of the cache key.
   * @param height The height to use as part of the cache key.
   * @return The cached object, or {@code null} if not present.
   */
  @Nullable
  public B get(A model, int width, int height) {
    SizeKey<A> key = SizeKey.obtain(model, width, height);
    B result = cache.get(key);
    // The lookup key is needed only for hashing and equality, so it can go back to the pool at
    // once. The stored entry keeps its own key.
    key.recycle();
    return result;
  }

  /**
   * Cache an object based on model dimensions.
   *
   * @param model  The model to use as part of the cache key.
   * @param width  The width to use as part of the cache key.
   * @param height The height to use as part of the cache key.
   * @param value  The object to cache.
   */
  public void put(A model, int width, int height, B value) {
    SizeKey<A> key = SizeKey.obtain(model, width, height);
    // The key is not recycled here because the cache holds it until eviction.
    cache.put(key, value);
  }

  @VisibleForTesting
  public static final class SizeKey<A> {
    /**
     * One queue serves every type argument, and each access locks on the queue itself.
     */
    public static final Queue<SizeKey<?>> POOL = Util.createQueue(0);
    public A model;
    public int width;
    public int height;

    public static <A> SizeKey<A> obtain(A model, int width, int height) {
      SizeKey<A> key;
      synchronized (POOL) {
        // This unchecked cast has no effect because init overwrites every field before the key is
        // used.
        key = (SizeKey<A>) POOL.poll();
      }

      if (key == null) {
        key = new SizeKey<>();
      }
      key.init(model, width, height);
      return key;
    }

    /**
     * Never re-initialise a key that is still inside the cache, or lookups by its old hash miss.
     */
    public final void init(A model, int width, int height) {
      this.model = model;
      this.width = width;
      this.height = height;
    }

    public void recycle() {
      synchronized (POOL) {
        POOL.offer(this);
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (obj instanceof SizeKey) {
        SizeKey<?> other = (SizeKey<?>) obj;
        // The model must be non-null, since a null model throws here and in hashCode.
        return width == other.width && height == other.height && model.equals(other.model);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For height 2, width 3 and model hash h, the result is 31 * (31 * 2 + 3) + h = 2015 + h.
      int result = height;
      result = 31 * result + width;
      result = 31 * result + model.hashCode();
      return result;
    }
  }
}
