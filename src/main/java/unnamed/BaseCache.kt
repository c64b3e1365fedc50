/*
 * Abstract internal cache type joining the Cache class and CacheOperations interface.
 */
package unnamed

internal abstract class BaseCache : Cache(), CacheOperations
